/*
 * Passes the developer's Twitter value from AboutFragment, unchanged, to showExitDialog when the
 * view is clicked.
 */
package com.dalvifen.locator;

import android.view.View;

class TwitterClickListener implements View.OnClickListener {
    final AboutFragment owner;

    TwitterClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showExitDialog(owner.developerInfo.getTwitter());
    }
}

/*
 * Passes the developer's Facebook value from AboutFragment, unchanged, to showExitDialog when the
 * view is clicked.
 */
package com.dalvifen.locator;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final AboutFragment owner;

    FacebookClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showExitDialog(owner.developerInfo.getFacebook());
    }
}

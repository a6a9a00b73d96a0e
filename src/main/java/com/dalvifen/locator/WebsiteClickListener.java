/*
 * Passes the developer's website value from AboutFragment, unchanged, to showExitDialog when the
 * view is clicked.
 */
package com.dalvifen.locator;

import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
    final AboutFragment owner;

    WebsiteClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showExitDialog(owner.developerInfo.getWebsite());
    }
}

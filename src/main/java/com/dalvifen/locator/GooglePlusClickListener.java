package com.dalvifen.locator;

import android.view.View;

/**
 * Sends the developer Google+ value through showExitDialog instead of opening it directly.
 */
class GooglePlusClickListener implements View.OnClickListener {
    final AboutFragment owner;

    GooglePlusClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showExitDialog(owner.developerInfo.getGooglePlus());
    }
}

package com.dalvifen.locator;

import android.view.View;

/**
 * Sends the developer email as a mailto: link through showExitDialog instead of opening it directly.
 */
class EmailClickListener implements View.OnClickListener {
    final AboutFragment owner;

    EmailClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showExitDialog("mailto:" + owner.developerInfo.getEmail());
    }
}

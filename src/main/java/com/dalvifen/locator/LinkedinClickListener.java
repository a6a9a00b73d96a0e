package com.dalvifen.locator;

import android.view.View;

/**
 * Sends the developer LinkedIn value through showExitDialog instead of opening it directly.
 */
class LinkedinClickListener implements View.OnClickListener {
    final AboutFragment owner;

    LinkedinClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showExitDialog(owner.developerInfo.getLinkedin());
    }
}

package com.dalvifen.locator;

import android.view.View;

/**
 * Sends the developer phone as a tel: link through showExitDialog instead of opening it directly.
 */
class PhoneClickListener implements View.OnClickListener {
    final AboutFragment owner;

    PhoneClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showExitDialog("tel:" + owner.developerInfo.getPhone());
    }
}

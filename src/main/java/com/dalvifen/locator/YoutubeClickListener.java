package com.dalvifen.locator;

import android.view.View;

/**
 * Sends the developer YouTube value through showExitDialog instead of opening it directly.
 */
class YoutubeClickListener implements View.OnClickListener {
    final AboutFragment owner;

    YoutubeClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showExitDialog(owner.developerInfo.getYoutube());
    }
}

/*
 * Asks for confirmation before opening Skype. A click builds an alert whose Open button hands off
 * to SkypeOpenListener and whose Cancel button takes no action.
 */
package com.dalvifen.locator;

import android.app.AlertDialog;
import android.view.View;

class SkypeClickListener implements View.OnClickListener {
    final AboutFragment owner;

    SkypeClickListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        builder.setMessage(R.string.this_action_will_open_skype_if_installed_);
        builder.setPositiveButton("Open", new SkypeOpenListener(this));
        builder.setNegativeButton("Cancel", new SkypeCancelListener(this));
        builder.create().show();
    }
}

/*
 * Button handler for the link dialog that takes no action, so the dialog simply closes.
 */
package com.dalvifen.locator;

import android.content.DialogInterface;

class UrlCancelListener implements DialogInterface.OnClickListener {
    final AboutFragment owner;

    UrlCancelListener(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing.
    }
}

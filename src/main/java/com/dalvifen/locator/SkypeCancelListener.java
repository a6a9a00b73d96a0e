/*
 * Negative button of the Skype confirmation dialog; it does nothing, and the alert dialog closes
 * on its own.
 */
package com.dalvifen.locator;

import android.content.DialogInterface;

class SkypeCancelListener implements DialogInterface.OnClickListener {
    final SkypeClickListener owner;

    SkypeCancelListener(SkypeClickListener listener) {
        super();
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}

package com.dalvifen.locator;

import android.content.DialogInterface;

class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    final AboutFragment owner;

    NoOpDialogListener2(AboutFragment fragment) {
        super();
        owner = fragment;
    }

    /**
     * The click only closes the dialog; no other action follows.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing.
    }
}

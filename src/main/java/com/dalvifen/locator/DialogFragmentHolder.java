/*
 * Wraps a ready-made Dialog in a DialogFragment. onCreateDialog returns whatever setDialog stored,
 * so setDialog must be called before the fragment is shown.
 */
package com.dalvifen.locator;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragmentHolder extends android.support.v4.app.DialogFragment {
    private Dialog dialog = null;

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialog;
    }
}

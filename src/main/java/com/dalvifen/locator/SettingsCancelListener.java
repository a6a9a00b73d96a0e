/*
 * Closes the settings dialog when Cancel is clicked, leaving the stored preferences untouched.
 */
package com.dalvifen.locator;

import android.view.View;

class SettingsCancelListener implements View.OnClickListener {
    final SettingsDialog dialog;

    SettingsCancelListener(SettingsDialog settingsDialog) {
        super();
        dialog = settingsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Validates and saves the settings dialog's choices when OK is clicked, writing the list-by mode,
 * the radius text and the distance unit to the shared preferences before dismissing.
 */
package com.dalvifen.locator;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;

class SettingsSaveListener implements View.OnClickListener {
    final SettingsDialog dialog;

    SettingsSaveListener(SettingsDialog settingsDialog) {
        super();
        dialog = settingsDialog;
    }

    @Override
    /**
     * Click listener for the OK button in the settings
     */
    public void onClick(View v) {
        SharedPreferences.Editor editor = AppConstants.prefs.edit();
        if (dialog.listByGroup.getCheckedRadioButtonId() == R.id.rbSettingsRadius) {
            // A failed check sets an error on the field and returns before commit, so nothing is
            // saved and the dialog stays open.
            if (TextUtils.isEmpty(dialog.radiusField.getText().toString().trim())) {
                dialog.radiusField.setError("Please provide radius in meters");
                return;
            }
            int radius = UiHelper.parseIntOrDefault(dialog.radiusField.getText().toString(), 0);
            // The accepted range is 1 to 50000: "50000" is saved, while "0", "50001" or text that
            // parses to 0 shows the error.
            if (radius > 0 && radius <= 50000) {
                editor.putBoolean(AppConstants.showDataInRadiusKey, true);
                // The field text is stored as a string, not as the parsed number.
                editor.putString(AppConstants.radiusKey, dialog.radiusField.getText().toString());
            } else {
                dialog.radiusField.setError("Please provide radius between 1 - 50000 meters");
                return;
            }
        } else {
            editor.putBoolean(AppConstants.showDataInRadiusKey, false);
        }

        if (dialog.distanceGroup.getCheckedRadioButtonId() == R.id.rbSettingsKilometer) {
            editor.putBoolean(AppConstants.showInKilometerKey, true);
        } else {
            editor.putBoolean(AppConstants.showInKilometerKey, false);
        }
        editor.commit();
        editor.commit();
        dialog.dismiss();
    }
}

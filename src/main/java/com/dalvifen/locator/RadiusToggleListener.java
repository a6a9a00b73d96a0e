/*
 * Shows the radius input row only while the radius option of the settings dialog's list-by group
 * is checked, and hides it for any other choice.
 */
package com.dalvifen.locator;

import android.view.View;
import android.widget.RadioGroup;

class RadiusToggleListener implements RadioGroup.OnCheckedChangeListener {
    final SettingsDialog dialog;

    RadiusToggleListener(SettingsDialog settingsDialog) {
        super();
        dialog = settingsDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbSettingsRadius) {
            dialog.radiusHolder.setVisibility(View.VISIBLE);
        } else {
            dialog.radiusHolder.setVisibility(View.GONE);
        }
    }
}

/*
 * Builds the settings dialog from its layout, fills its radio groups and radius field from the
 * shared preferences, and wires the buttons to listeners that share its fields.
 * RadiusToggleListener reads radiusHolder, and SettingsSaveListener reads listByGroup,
 * distanceGroup and radiusField to write the preferences back. SettingsCancelListener only
 * dismisses the dialog. These fields are assigned in onCreate, so the listeners work only after
 * the dialog has been created.
 */
package com.dalvifen.locator;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;

/*******************************************************************************
 * This dialog is used to show settings related to the app. The following are the settings
 * 1) List by radius or nearby
 * 2) Distance in kilometers or miles
 *******************************************************************************/
public class SettingsDialog extends Dialog {

    /**
     * Set in onCreate and read by the save and toggle listeners.
     */
    EditText radiusField;
    LinearLayout radiusHolder;
    Context context;
    RadioGroup listByGroup, distanceGroup;
    ProgressDialog progressDialog;
    Activity activity;

    /**
     * context supplies resources and fonts, while activity is used only for screen tracking.
     */
    public SettingsDialog(Context context, Activity activity) {
        super(context);
        this.context = context;
        progressDialog = new ProgressDialog(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_setting);
        // Touching outside does not close the dialog, which leaves the buttons and Back to close
        // it.
        setCanceledOnTouchOutside(false);
        getWindow().setLayout((int) context.getResources().getDimension(R.dimen.dialog_width), LayoutParams.WRAP_CONTENT);

        radiusField = (EditText) findViewById(R.id.edSettingRadius);
        radiusHolder = (LinearLayout) findViewById(R.id.llSettingRadiusHolder);
        distanceGroup = (RadioGroup) findViewById(R.id.rgSettingsDistanceType);
        listByGroup = (RadioGroup) findViewById(R.id.rgSettingsListBy);

        FontUtils.applyFontToTextView(((TextView) findViewById(R.id.label)), context, "Roboto-Regular.ttf");
        FontUtils.applyFontToTextView(((TextView) findViewById(R.id.label1)), context, "Roboto-Regular.ttf");
        FontUtils.applyFontToTextView(((TextView) findViewById(R.id.label2)), context, "Roboto-Regular.ttf");

        FontUtils.applyFontToRadioButton((RadioButton) findViewById(R.id.rbSettingsRadius), context, "Roboto-Regular.ttf");
        FontUtils.applyFontToRadioButton((RadioButton) findViewById(R.id.rbSettingsNearby), context, "Roboto-Regular.ttf");
        FontUtils.applyFontToRadioButton((RadioButton) findViewById(R.id.rbSettingsKilometer), context, "Roboto-Regular.ttf");
        FontUtils.applyFontToRadioButton((RadioButton) findViewById(R.id.rbSettingsMiles), context, "Roboto-Regular.ttf");

        FontUtils.applyFontToButton(((Button) findViewById(R.id.btnSettingOK)), context, "Roboto-Regular.ttf");
        FontUtils.applyFontToButton(((Button) findViewById(R.id.btnSettingCancel)), context, "Roboto-Regular.ttf");

        // With no stored choice, the dialog defaults to kilometers.
        if (AppConstants.prefs.getBoolean(AppConstants.showInKilometerKey, true)) {
            ((RadioButton) findViewById(R.id.rbSettingsKilometer)).setChecked(true);
        } else {
            ((RadioButton) findViewById(R.id.rbSettingsMiles)).setChecked(true);
        }

        // With no stored choice, the dialog defaults to nearby and hides the radius row. When
        // radius is chosen, the saved text is shown as entered, or is empty if none is stored.
        if (AppConstants.prefs.getBoolean(AppConstants.showDataInRadiusKey, false)) {
            ((RadioButton) findViewById(R.id.rbSettingsRadius)).setChecked(true);
            radiusHolder.setVisibility(View.VISIBLE);
            radiusField.setText(AppConstants.prefs.getString(AppConstants.radiusKey, ""));
        } else {
            ((RadioButton) findViewById(R.id.rbSettingsNearby)).setChecked(true);
            radiusHolder.setVisibility(View.GONE);
        }

        // The listener is attached after the initial radio state is set, so only later user
        // changes toggle the radius row.
        listByGroup.setOnCheckedChangeListener(new RadiusToggleListener(this));

        ((Button) findViewById(R.id.btnSettingOK)).setOnClickListener(new SettingsSaveListener(this));

        ((Button) findViewById(R.id.btnSettingCancel)).setOnClickListener(new SettingsCancelListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();
        UiHelper.trackScreen(activity, "Setting Dialog ");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

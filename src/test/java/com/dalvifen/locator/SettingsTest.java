/*
 * Opens the settings dialog through menu item 280 and checks how its radio buttons and radius
 * field reach the preferences. OK with valid input saves and closes, bad input keeps the dialog
 * open with a field error, and Cancel writes nothing. open(), check() and ok() wrap the three
 * steps each test repeats.
 */
package com.dalvifen.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;

import com.dalvifen.common.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class SettingsTest extends AppCase {

	static SettingsDialog open() {
		shadowOf(home()).clickMenuItem(280);
		return (SettingsDialog) ShadowDialog.getLatestDialog();
	}

	static void check(SettingsDialog dialog, int id) {
		((RadioButton) dialog.findViewById(id)).setChecked(true);
	}

	static void ok(SettingsDialog dialog) {
		dialog.findViewById(R.id.btnSettingOK).performClick();
	}

	@Test
	public void listByRadiusInMilesIsSavedAndShownNextTime() {
		SettingsDialog dialog = open();
		// The defaults are the nearby choice and kilometres, with the radius field hidden until
		// radius is picked.
		assertTrue(((RadioButton) dialog.findViewById(R.id.rbSettingsNearby)).isChecked());
		assertTrue(((RadioButton) dialog.findViewById(R.id.rbSettingsKilometer)).isChecked());
		assertEquals(View.GONE, dialog.radiusHolder.getVisibility());
		check(dialog, R.id.rbSettingsRadius);
		assertEquals(View.VISIBLE, dialog.radiusHolder.getVisibility());
		dialog.radiusField.setText("1500");
		check(dialog, R.id.rbSettingsMiles);
		// OK saves the mode, radius and unit together and dismisses the dialog.
		ok(dialog);
		assertFalse(dialog.isShowing());
		assertTrue(AppConstants.prefs.getBoolean(AppConstants.showDataInRadiusKey, false));
		assertEquals("1500", AppConstants.prefs.getString(AppConstants.radiusKey, ""));
		assertFalse(AppConstants.prefs.getBoolean(AppConstants.showInKilometerKey, true));

		dialog = open();
		assertTrue(((RadioButton) dialog.findViewById(R.id.rbSettingsRadius)).isChecked());
		assertTrue(((RadioButton) dialog.findViewById(R.id.rbSettingsMiles)).isChecked());
		assertEquals("1500", dialog.radiusField.getText().toString());
		check(dialog, R.id.rbSettingsNearby);
		// Switching back to nearby clears the radius flag but keeps the last radius text.
		ok(dialog);
		assertFalse(AppConstants.prefs.getBoolean(AppConstants.showDataInRadiusKey, true));
		assertEquals("1500", AppConstants.prefs.getString(AppConstants.radiusKey, ""));
	}

	@Test
	public void theRadiusMustBeGivenAndFromOneTo50000Metres() {
		SettingsDialog dialog = open();
		check(dialog, R.id.rbSettingsRadius);
		// Blank text has its own message. 0, 50001 and non-numeric text share the range message,
		// and none of them writes either key.
		String[][] cases = { { "  ", "Please provide radius in meters" }, { "0", "Please provide radius between 1 - 50000 meters" },
				{ "50001", "Please provide radius between 1 - 50000 meters" }, { "ten", "Please provide radius between 1 - 50000 meters" } };
		for (String[] c : cases) {
			dialog.radiusField.setText(c[0]);
			ok(dialog);
			assertEquals(c[1], String.valueOf(dialog.radiusField.getError()));
			assertTrue(dialog.isShowing());
			assertFalse(AppConstants.prefs.contains(AppConstants.radiusKey));
			assertFalse(AppConstants.prefs.contains(AppConstants.showDataInRadiusKey));
		}
		// 50000 is accepted, so the upper bound is inclusive.
		dialog.radiusField.setText("50000");
		ok(dialog);
		assertFalse(dialog.isShowing());
		assertEquals("50000", AppConstants.prefs.getString(AppConstants.radiusKey, ""));
	}

	@Test
	public void cancelChangesNothing() {
		SettingsDialog dialog = open();
		// The whole map is compared, so Cancel must leave every key and value as it was, and
		// radiusKey stays absent.
		Map<String, ?> before = AppConstants.prefs.getAll();
		check(dialog, R.id.rbSettingsRadius);
		dialog.radiusField.setText("700");
		check(dialog, R.id.rbSettingsMiles);
		dialog.findViewById(R.id.btnSettingCancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(before, AppConstants.prefs.getAll());
		assertNull(AppConstants.prefs.getString(AppConstants.radiusKey, null));
	}
}

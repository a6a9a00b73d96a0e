/*
 * Drives the About screen from the home activity's menu. It checks the texts shown, that every
 * link first asks for confirmation, the view intent each link opens once confirmed, and the toast
 * shown when no app handles Skype links.
 */
package com.dalvifen.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutTest extends AppCase {
	HomeScreenSlideActivity home;

	View about() {
		home = home();
		shadowOf(home).clickMenuItem(2250);
		idle();
		assertTrue(top(home) instanceof AboutFragment);
		return topView(home);
	}

	AlertDialog tap(View view, int id) {
		view.findViewById(id).performClick();
		// The latest dialog is the confirmation that the click showed.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the work the click posted before the test checks anything.
		idle();
	}

	@Test
	public void aboutShowsTheMakerAndItsLinksAskBeforeOpening() {
		View view = about();
		String texts = texts(view);
		// texts joins visible texts in view order with " | "; only the start and end are fixed,
		// and the info text lies between them.
		assertTrue(texts, texts.startsWith("Locator Ver 1.0 | Developer | Your Name | Android Developer | "));
		assertTrue(texts, texts.endsWith(" | Contact | contact@example.com | +1 555 0100 | https://www.example.com/ | Follow us"));
		int[] icons = { R.id.imgAboutFacebook, R.id.imgAboutTwitter, R.id.imgAboutGooglePlus, R.id.imgAboutLinkedin, R.id.imgAboutYoutube, R.id.imgAboutSkype };
		for (int id : icons) {
			assertEquals(View.VISIBLE, view.findViewById(id).getVisibility());
		}

		AlertDialog ask = tap(view, R.id.imgAboutYoutube);
		assertEquals(home.getString(R.string.navigate_out_msg), shadowOf(ask).getMessage().toString());
		// Cancelling must start no activity.
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(home).getNextStartedActivity());
		int[] links = { R.id.imgAboutFacebook, R.id.imgAboutTwitter, R.id.imgAboutGooglePlus, R.id.imgAboutLinkedin, R.id.imgAboutYoutube,
				R.id.txtAboutDeveloperEmailAddress, R.id.txtAboutDeveloperPhone, R.id.txtAboutDeveloperWebsite };
		String[] uris = { "https://www.example.com/facebook", "https://www.example.com/twitter", "https://www.example.com/googleplus",
				"https://www.example.com/linkedin", "https://www.example.com/youtube",
				"mailto:contact@example.com", "tel:+1 555 0100", "https://www.example.com/" };
		// Each link is tapped twice: cancel starts nothing, and confirm opens ACTION_VIEW with its
		// URI. Email gets mailto:, the phone number gets tel:, and web links go unchanged.
		for (int i = 0; i < links.length; i++) {
			press(tap(view, links[i]), DialogInterface.BUTTON_NEGATIVE);
			assertNull(shadowOf(home).getNextStartedActivity());
			press(tap(view, links[i]), DialogInterface.BUTTON_POSITIVE);
			Intent open = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals(uris[i], open.getDataString());
		}
	}

	@Test
	public void skypeOpensTheSkypeLinkOrSaysItIsMissing() {
		View view = about();
		press(tap(view, R.id.imgAboutSkype), DialogInterface.BUTTON_POSITIVE);
		assertEquals("skype:example.user", shadowOf(home).getNextStartedActivity().getDataString());

		// With activity checking on, an intent that no installed activity handles fails to start,
		// so the app falls back to its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		press(tap(view, R.id.imgAboutSkype), DialogInterface.BUTTON_POSITIVE);
		assertEquals(home.getString(R.string.oops_looks_like_your_device_does_not_have_skype_please_install_to_call_us_),
				ShadowToast.getTextOfLatestToast());
	}
}

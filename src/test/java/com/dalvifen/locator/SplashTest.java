package com.dalvifen.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Splash, once its 3 s have passed; the terms dialog if it shows one. */
	static AlertDialog afterSplash(Splash splash) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(ShadowAlertDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void firstRunShowsTheTermsAndAgreeOpensHome() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		AlertDialog terms = afterSplash(splash);
		assertEquals(UiHelper.termsHtml, ((ShadowWebView) Shadow.extract(terms.findViewById(R.id.webview))).getLastLoadData().data);
		terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, AppConstants.prefs.getInt("versionCode", 0));
		assertTrue(splash.isFinishing());
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeScreenSlideActivity.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void disagreeClosesTheApp() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		afterSplash(splash).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertEquals(0, AppConstants.prefs.getInt("versionCode", 0));
	}

	@Test
	public void termsShowOnlyWhileTheStoredVersionIsOlder() {
		AppConstants.prefs.edit().putInt("versionCode", 1).commit();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertNull(afterSplash(splash));
		assertEquals(HomeScreenSlideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		AppConstants.prefs.edit().putInt("versionCode", 2).commit();
		splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertNull(afterSplash(splash));
		assertEquals(HomeScreenSlideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		AppConstants.prefs.edit().putInt("versionCode", 0).commit();
		splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(afterSplash(splash).isShowing());
	}
}

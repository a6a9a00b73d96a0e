/*
 * Runs the launch path under Robolectric. Splash is set up and the main looper advanced three
 * seconds, and a showing terms dialog is printed and agreed to. The home activity is then built
 * from the intent Splash started, and its drawer is opened. Each stage goes through show(), which
 * prints the texts and writes a PNG of the laid-out view tree.
 */
package com.dalvifen.locator;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its launcher does (the Application, then Splash), lets the splash pass, and
 * prints and saves (target/screens/) each screen it reaches. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocatorStart {

	@Test
	public void start() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		show("splash", splash.getWindow().getDecorView());
		// This runs anything Splash posted for up to three seconds of looper time, without real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
		if (terms != null && terms.isShowing()) {
			show("terms", terms.getWindow().getDecorView());
			ShadowWebView web = Shadow.extract(terms.findViewById(R.id.webview));
			// Tags become newlines, runs of newlines collapse, and the ends are trimmed, so
			// "<p>A</p><p>B</p>" prints as A and B on two lines.
			System.out.println(web.getLastLoadData().data.replaceAll("<[^>]+>", "\n").replaceAll("\n+", "\n").trim());
			System.out.println("Tapping Agree");
			terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}

		// Home is built from the intent Splash itself started, so it receives whatever extras
		// Splash put in.
		Intent next = shadowOf(splash).getNextStartedActivity();
		HomeScreenSlideActivity home = Robolectric.buildActivity(HomeScreenSlideActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		show("home", home.getWindow().getDecorView());

		System.out.println("Tapping the home icon to open the categories");
		home.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
		AppCase.frames(home);
		show("home-drawer", home.getWindow().getDecorView());
	}

	private static void show(String name, View root) throws Exception {
		// Width is fixed at 480. Height is exactly 800 only for a MATCH_PARENT root and at most
		// 800 otherwise, so a dialog window wraps its content.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, root.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT
						? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
		root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		System.out.println("=== " + name + " ===");
		System.out.println(AppCase.texts(root).replace(" | ", "\n"));
		// The bitmap holds real pixels only because of the NATIVE graphics mode set on the class.
		// The parent folder is created before writing.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(saved " + file + ")");
	}
}

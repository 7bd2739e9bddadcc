package com.garvavel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does, with a GPS fix on the device, and prints what the home
 * screen shows. Only the README's start command runs it (surefire's default run leaves it out).
 */
public class StartApp extends AppTest {

	@Test
	public void start() {
		gpsFix(LAT, LONG);
		MainActivity home = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		System.out.println("== " + home.getString(R.string.app_name) + ": " + home.getClass().getSimpleName());
		ViewGroup buttons = (ViewGroup) home.findViewById(R.id.rellayout);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View child = buttons.getChildAt(i);
			if (child instanceof TextView) {
				System.out.println("[" + ((TextView) child).getText() + "]");
			}
		}
		System.out.println("GPS dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Position: " + pref("myLatitude") + ", " + pref("myLongitude"));
		System.out.println("Screen height: " + PreferenceManager.getDefaultSharedPreferences(home).getInt("height", 0));
	}
}

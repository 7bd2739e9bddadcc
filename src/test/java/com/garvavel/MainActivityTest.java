/*
 * Starts the home screen through the launcher intent under three conditions: a simulated GPS fix,
 * GPS switched off, and no fix at all. It checks the stored coordinates, the settings alert or
 * toast, and that each home button starts its screen.
 */
package com.garvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

	@Test
	public void homeScreenStoresTheFixAndOpensEachScreen() {
		gpsFix(LAT, LONG);
		MainActivity home = launch();

		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Coordinates are stored as String.valueOf of the doubles, so the fix values compare as
		// strings.
		assertEquals(String.valueOf(LAT), pref("myLatitude"));
		assertEquals(String.valueOf(LONG), pref("myLongitude"));
		assertEquals("Kategorien", ((Button) home.findViewById(R.id.buttonKategorien)).getText().toString());

		int[] buttons = { R.id.buttonKategorien, R.id.buttonSuche, R.id.buttonLiveKarte, R.id.buttonEvents,
				R.id.buttonEmpfehlen, R.id.buttonEinstellungen, R.id.buttonAppInfos };
		Class<?>[] screens = { Kategorien.class, Suche.class, LiveMap.class, Events.class, Empfehlen.class,
				Einstellungen.class, AppInfos.class };
		// buttons and screens pair up by index, and each click is checked against the next intent
		// the home screen started.
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
		}
	}

	@Test
	public void withoutLocationProviderTheSettingsAlertShows() {
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		MainActivity home = launch();

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertFalse(home.progressDialog.isShowing());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's handler runs once the looper is idled and starts the system
		// location settings screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(home).getAction());
	}

	@Test
	public void withoutFixTheToastSaysSo() {
		launch();
		assertEquals(app().getString(R.string.GPSnichtverfuegbar), ShadowToast.getTextOfLatestToast());
		// "0.0" is String.valueOf(0.0), the value GPSTracker's getters return when no location is
		// known.
		assertEquals("0.0", pref("myLatitude"));
	}
}

package com.garvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/**
 * Runs the app as a user does: from the launcher, by clicks and list taps, against the backend
 * stand-in. Downloads run as on a device: doInBackground on AsyncTask's own threads, onPostExecute
 * on the main looper, which a test lets run once they have answered (awaitDownloads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** Graz, Hauptplatz. */
	static final double LAT = 47.0709, LONG = 15.4383;

	@Before
	public void backend() throws Exception {
		Backend.start(Backend.DATA);
	}

	/**
	 * Lets the main looper run each time every started download has answered, until no new one
	 * starts: by then each onPostExecute has run and dismissed its screen's progress dialog.
	 */
	static void awaitDownloads() {
		ThreadPoolExecutor downloads = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long idled = -1, end = System.currentTimeMillis() + 10000;
		while (idled != downloads.getTaskCount()) {
			assertTrue("downloads still running", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			if (downloads.getCompletedTaskCount() == downloads.getTaskCount()) {
				idled = downloads.getTaskCount();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static void gpsFix(double lat, double lng) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
	}

	static void pref(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(key, value).commit();
	}

	static String pref(String key) {
		return PreferenceManager.getDefaultSharedPreferences(app()).getString(key, null);
	}

	/** The home screen, started by the launcher's intent and laid out. */
	static MainActivity launch() {
		MainActivity home = (MainActivity) start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return home;
	}

	/** Details of the first place that the home screen's search finds for this text. */
	static Details details(String searchText) {
		Suche suche = click(launch(), R.id.buttonSuche, Suche.class);
		((EditText) suche.findViewById(R.id.editTextSuche)).setText(searchText);
		PoisFromSuche found = click(suche, R.id.buttonSucheStarten, PoisFromSuche.class);
		return tap(found, R.id.list, 0, Details.class);
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity started = Robolectric.buildActivity(screen, intent).setup().get();
			awaitDownloads();
			return started;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Clicks the view and opens the screen that the click started, which must be of that class. */
	static <T extends Activity> T click(Activity from, int id, Class<T> expected) {
		from.findViewById(id).performClick();
		return open(from, expected);
	}

	static <T extends Activity> T tap(Activity from, int listId, int position, Class<T> expected) {
		tap((ListView) from.findViewById(listId), position);
		return open(from, expected);
	}

	static void tap(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** The text of the view with this id in each row of the list. */
	static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}

	static <T extends Activity> T open(Activity from, Class<T> expected) {
		Intent intent = next(from);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return expected.cast(start(intent));
	}
}

/*
 * Checks three map screens: the live map that follows the GPS fix, the map used without a
 * location, and the surroundings map of one place. The map fragment's view holds a list as its
 * first child, with one row per marker. A row's item string is the marker title and its left
 * compound drawable is the marker icon, and the helpers read markers and icons from that list.
 */
package com.garvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Backend;

public class MapsTest extends AppTest {

	static SupportMapFragment fragment(FragmentActivity screen) {
		return (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
	}

	static ListView markers(FragmentActivity screen) {
		return (ListView) ((ViewGroup) fragment(screen).getView()).getChildAt(0);
	}

	static int markerIndex(FragmentActivity screen, String title) {
		// Linear search by title: the first match wins, and a missing title fails the test.
		for (int i = 0; i < markers(screen).getCount(); i++) {
			if (markers(screen).getItemAtPosition(i).toString().equals(title)) {
				return i;
			}
		}
		throw new AssertionError("no marker " + title);
	}

	/** The drawable resource that the marker's row shows, 0 for a plain marker. */
	static int icon(FragmentActivity screen, String title) {
		ListView markers = markers(screen);
		TextView row = (TextView) markers.getAdapter().getView(markerIndex(screen, title), null, markers);
		Drawable icon = row.getCompoundDrawables()[0];
		return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
	}

	static void assertCamera(FragmentActivity screen, double lat, double lng, float zoom) {
		CameraPosition camera = fragment(screen).getMap().getCameraPosition();
		// Coordinates are compared within 1e-6 degrees, the zoom exactly.
		assertEquals(lat, camera.target.latitude, 1e-6);
		assertEquals(lng, camera.target.longitude, 1e-6);
		assertEquals(zoom, camera.zoom, 0);
	}

	static String navText(FragmentActivity screen) {
		return ((TextView) screen.findViewById(R.id.textViewNavLeiste)).getText().toString();
	}

	static void moveTo(double lat, double lng) {
		// The looper clock moves one second before the fix is simulated, and then the looper is
		// idled so the fix's callbacks run before any check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		gpsFix(lat, lng);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void liveMapShowsPlacesFollowsTheFixAndOpensDetails() {
		gpsFix(LAT, LONG);
		MainActivity home = launch();
		home.findViewById(R.id.buttonLiveKarte).performClick();
		// Built by hand rather than through open, so the controller stays available for the pause
		// and resume below.
		ActivityController<LiveMap> controller = Robolectric.buildActivity(LiveMap.class, next(home)).setup();
		awaitDownloads();
		LiveMap map = controller.get();
		assertEquals(16, markers(map).getCount());
		assertEquals("Kunsthaus", markers(map).getItemAtPosition(0).toString());
		assertEquals(R.drawable.kirchen, icon(map, "Basilika Mariatrost"));
		// The fix set before launch has not moved the camera, which starts at a fixed overview
		// point at zoom 5.
		assertCamera(map, 47.587642, 13.930664, 5);

		moveTo(47.1, 15.5);
		// The first new fix centres the map at zoom 11.
		assertCamera(map, 47.1, 15.5, 11);
		assertEquals(app().getString(R.string.LiveKarte), navText(map));
		// Once the user has zoomed to 14, later fixes move only the target and keep zoom 14.
		fragment(map).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.1, 15.5), 14));
		moveTo(47.2, 15.6);
		assertCamera(map, 47.2, 15.6, 14);

		// While paused, the camera ignores fixes; after resume it follows again and keeps the
		// zoom.
		controller.pause();
		moveTo(47.3, 15.7);
		assertCamera(map, 47.2, 15.6, 14);
		controller.resume();
		moveTo(47.4, 15.8);
		assertCamera(map, 47.4, 15.8, 14);

		// Tapping a marker opens Details for that place's id, "4" for Kunsthaus.
		tap(markers(map), markerIndex(map, "Kunsthaus"));
		assertEquals("4", open(map, Details.class).AktuellerPoi);
	}

	@Test
	public void mapsSkipAPlaceWithoutIcon() throws Exception {
		Backend.stop();
		try {
			// This data set has places without an icon, and only places with an icon get a marker,
			// so each of the full maps shows two.
			Backend.start("src/test/resources/ohne_icon.tsv");
			livemapwithoutlocation without = click(launch(), R.id.buttonLiveKarte, livemapwithoutlocation.class);
			assertEquals(2, markers(without).getCount());
			gpsFix(LAT, LONG);
			LiveMap map = click(launch(), R.id.buttonLiveKarte, LiveMap.class);
			assertEquals(2, markers(map).getCount());
			markerIndex(map, "Schloßberg");
			markerIndex(map, "Kunsthaus");
			// The place itself shows without icon; another place without icon is left out.
			UmgebungMap umgebung = (UmgebungMap) start(new Intent(app(), UmgebungMap.class).putExtra("poiID", "7")
					.putExtra("poiLat", "47.1066").putExtra("poiLong", "15.4903"));
			assertEquals(3, markers(umgebung).getCount());
			umgebung = (UmgebungMap) start(new Intent(app(), UmgebungMap.class).putExtra("poiID", "1")
					.putExtra("poiLat", "47.0763").putExtra("poiLong", "15.4372"));
			assertEquals(2, markers(umgebung).getCount());
		} finally {
			// The finally stops the backend whether or not the assertions pass.
			Backend.stop();
		}
	}

	@Test
	public void withoutLocationTheMapWithoutLocationOpens() {
		MainActivity home = launch();
		livemapwithoutlocation map = click(home, R.id.buttonLiveKarte, livemapwithoutlocation.class);
		// Without a fix, the live map button opens livemapwithoutlocation, which shows all 16
		// places around a fixed centre at zoom 13.
		assertEquals(16, markers(map).getCount());
		assertEquals(R.drawable.wellness, icon(map, "Heiltherme Bad Waltersdorf"));
		assertCamera(map, 46.925883, 15.872498, 13);
		tap(markers(map), markerIndex(map, "Weiz"));
		assertEquals("12", open(map, Details.class).AktuellerPoi);

		// With GPS also switched off, the button still opens the screen without location.
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		click(launch(), R.id.buttonLiveKarte, livemapwithoutlocation.class);
	}

	@Test
	public void surroundingsMapCentresOnThePlace() {
		Details details = details("mühle");
		tap((ListView) details.findViewById(R.id.menulistview), 4);
		UmgebungMap map = open(details, UmgebungMap.class);
		// The camera centres at zoom 13 on the coordinates the details screen passed, and the
		// place's own marker comes first, with no icon.
		assertCamera(map, 47.0420, 15.3900, 13);
		assertEquals("Gasthaus Zur Mühle", markers(map).getItemAtPosition(0).toString());
		assertEquals(app().getString(R.string.Umgebungsziele), navText(map));
		assertEquals(16, markers(map).getCount());
		assertEquals(0, icon(map, "Gasthaus Zur Mühle"));
		assertEquals(R.drawable.baeder, icon(map, "Therme Loipersdorf"));
		// Other places keep their category icon, and tapping one opens its Details, here id "5".
		tap(markers(map), markerIndex(map, "Therme Loipersdorf"));
		assertEquals("5", open(map, Details.class).AktuellerPoi);
	}
}

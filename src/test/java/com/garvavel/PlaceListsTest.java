package com.garvavel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlaceListsTest extends AppTest {

	MainActivity home;

	@Before
	public void home() {
		gpsFix(LAT, LONG);
		home = launch();
	}

	/** Kategorien, row "Ausflugsziele", then the radius button. */
	Pois places(int radiusButton) {
		Kategorien kategorien = click(home, R.id.buttonKategorien, Kategorien.class);
		Radius radius = tap(kategorien, R.id.list, 1, Radius.class);
		return click(radius, radiusButton, Pois.class);
	}

	static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.list);
	}

	@Test
	public void categoryRadiusListOpensDetails() {
		Kategorien kategorien = click(home, R.id.buttonKategorien, Kategorien.class);
		assertEquals(14, list(kategorien).getCount());
		assertEquals("Ausflugsziele", texts(list(kategorien), R.id.title).get(1));

		Radius radius = tap(kategorien, R.id.list, 1, Radius.class);
		Pois pois = click(radius, R.id.button50km, Pois.class);
		assertEquals(asList("Schloßberg", "Burg Riegersburg"), texts(list(pois), R.id.title));
		assertEquals(asList("0,6 km", "38,3 km"), texts(list(pois), R.id.entfernung));

		Details details = tap(pois, R.id.list, 1, Details.class);
		assertEquals("3", details.AktuellerPoi);
	}

	@Test
	public void leavingTheListWhileItLoads() {
		Kategorien kategorien = click(home, R.id.buttonKategorien, Kategorien.class);
		Radius radius = tap(kategorien, R.id.list, 1, Radius.class);
		radius.findViewById(R.id.button50km).performClick();
		Robolectric.buildActivity(Pois.class, next(radius)).setup().pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		awaitDownloads();
	}

	@Test
	public void radiusReachesTheRequest() {
		assertEquals(asList("Schloßberg"), texts(list(places(R.id.button10km)), R.id.title));
		assertEquals(asList("Schloßberg", "Burg Riegersburg", "Grüner See"),
				texts(list(places(R.id.buttonAlleAnzeigen)), R.id.title));
	}

	@Test
	public void filterSettingsReachTheRequest() {
		pref("AlleAnzeigen", "0");
		pref("InternetVorhanden", "1");
		assertEquals(asList("Burg Riegersburg"), texts(list(places(R.id.buttonAlleAnzeigen)), R.id.title));
	}

	@Test
	public void noResultShowsTheEmptyMessage() {
		pref("AlleAnzeigen", "0");
		pref("HundeErlaubt", "1");
		pref("Bargeldlos", "1");
		assertEquals(asList(app().getResources().getStringArray(R.array.emptyArray)),
				texts(list(places(R.id.button50km)), android.R.id.text1));
	}

	@Test
	public void favouritesAreListedAndFetchedAgainOnReturn() {
		pref("favoriten", "9,4,");
		Kategorien kategorien = click(home, R.id.buttonKategorien, Kategorien.class);
		assertEquals("Favoriten", texts(list(kategorien), R.id.title).get(0));
		list(kategorien).performItemClick(null, 0, 0);
		Intent intent = next(kategorien);
		assertEquals(Pois.class.getName(), intent.getComponent().getClassName());

		ActivityController<Pois> controller = Robolectric.buildActivity(Pois.class, intent).setup();
		awaitDownloads();
		assertEquals(asList("Kunsthaus", "Gasthaus Zur Mühle"), texts(list(controller.get()), R.id.title));

		controller.pause().stop();
		pref("favoriten", "9,4,1,");
		controller.restart().start().resume();
		awaitDownloads();
		assertEquals(asList("Kunsthaus", "Schloßberg", "Gasthaus Zur Mühle"), texts(list(controller.get()), R.id.title));
	}

	@Test
	public void searchListsWhatTheTextFindsAndOpensDetails() {
		Suche suche = click(home, R.id.buttonSuche, Suche.class);
		((EditText) suche.findViewById(R.id.editTextSuche)).setText("  grün ");
		PoisFromSuche found = click(suche, R.id.buttonSucheStarten, PoisFromSuche.class);
		assertEquals(asList("Grüner See"), texts(list(found), R.id.title));

		Details details = tap(found, R.id.list, 0, Details.class);
		assertEquals("2", details.AktuellerPoi);
	}

	@Test
	public void blankSearchTextOpensNothing() {
		Suche suche = click(home, R.id.buttonSuche, Suche.class);
		((EditText) suche.findViewById(R.id.editTextSuche)).setText("   ");
		suche.findViewById(R.id.buttonSucheStarten).performClick();
		assertEquals(app().getString(R.string.SucheLeer), ShadowToast.getTextOfLatestToast());
		assertNull(next(suche));
	}

	@Test
	public void everyScreenHasBackAndHome() {
		Class<?>[] screens = { Kategorien.class, Radius.class, Suche.class, Poi_Infos.class, LiveMap.class,
				livemapwithoutlocation.class, Events.class, Einstellungen.class, Empfehlen.class, AppInfos.class,
				FAQ.class, Downloads.class, Impressum.class };
		for (Class<?> screen : screens) {
			Activity activity = start(new Intent(app(), screen));
			activity.findViewById(R.id.buttonGoToHome).performClick();
			assertEquals(screen.getSimpleName(), MainActivity.class.getName(), next(activity).getComponent().getClassName());
			activity.findViewById(R.id.button1).performClick();
			assertTrue(screen.getSimpleName(), activity.isFinishing());
		}
	}
}

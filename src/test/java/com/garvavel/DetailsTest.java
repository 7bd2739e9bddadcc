/*
 * Drives the place details screen reached through the search: its HTML text, feature icons,
 * sliding panel, nine action rows and the favourites preference, and what happens with an unknown
 * place or a stopped backend. The helpers read what Robolectric recorded: the resource an image
 * came from, the last HTML loaded and the intent a row started.
 */
package com.garvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

public class DetailsTest extends AppTest {

	static int image(ImageView view) {
		// The shadow remembers the resource id the drawable was created from, so icons compare as
		// R.drawable ids.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String html(Details details) {
		// Only the latest loadDataWithBaseURL call counts.
		return shadowOf((WebView) details.findViewById(R.id.webviewtext)).getLastLoadDataWithBaseURL().data;
	}

	static ListView menu(Details details) {
		return (ListView) details.findViewById(R.id.menulistview);
	}

	/** Taps the action row and returns what it started. */
	static Intent action(Details details, int row) {
		// Returns the next started intent, or null when the tap started nothing; the empty-field
		// checks rely on that null.
		tap(menu(details), row);
		return next(details);
	}

	@Test
	public void detailsShowHtmlAndFeatureIcons() {
		Details details = details("schloß");
		assertTrue(html(details), html(details).startsWith("<p><strong>Schloßberg</strong></p><p>Der Hausberg"));
		assertTrue(html(details).endsWith("<p><b>Schloßberg</b><br />Schloßberg 1<br />8010 Graz</p>"));
		// Expected: barr and hund in their plain drawables, net and kredit as their _empty
		// variants.
		assertEquals(R.drawable.barr, image((ImageView) details.findViewById(R.id.imageViewBarr)));
		assertEquals(R.drawable.hund, image((ImageView) details.findViewById(R.id.imageViewHund)));
		assertEquals(R.drawable.net_empty, image((ImageView) details.findViewById(R.id.imageViewNet)));
		assertEquals(R.drawable.kredit_empty, image((ImageView) details.findViewById(R.id.imageViewKredit)));
		// Nine action rows: indexes 0 to 7 are the actions checked in actionsOpenWhatTheyName, and
		// index 8 is the favourite toggle.
		assertEquals(9, menu(details).getCount());

		click(details, R.id.buttonPoiInfos, Poi_Infos.class);
	}

	@Test
	public void handleAndMenuKeySlideThePanel() {
		Details details = details("schloß");
		ImageButton handle = (ImageButton) details.findViewById(R.id.buttonhandler);
		assertEquals(R.drawable.handler, image(handle));
		// Clicking the handle swaps its icon to handlerdown; scrolling the root down and clicking
		// it brings handler back.
		handle.performClick();
		assertEquals(R.drawable.handlerdown, image(handle));
		details.findViewById(R.id.lroot).scrollTo(0, 200);
		details.findViewById(R.id.lroot).performClick();
		assertEquals(R.drawable.handler, image(handle));

		details.findViewById(R.id.lroot).scrollTo(0, 0);
		// The menu key goes as a down and an up event, and idling the looper lets the posted work
		// run before the check.
		details.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		details.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.handlerdown, image(handle));
	}

	@Test
	public void actionsOpenWhatTheyName() {
		Details details = details("mühle");
		// Row order for this place: 0 panorama, 1 website, 2 recommend, 3 menu card, 4
		// surroundings map, 5 call, 6 mail chooser, 7 navigation to latitude,longitude.
		assertEquals("https://example.org/pano/9", action(details, 0).getDataString());
		assertEquals("https://example.org/muehle", action(details, 1).getDataString());
		Intent empfehlen = action(details, 2);
		assertEquals(PoiEmpfehlen.class.getName(), empfehlen.getComponent().getClassName());
		assertEquals("Gasthaus Zur Mühle", empfehlen.getStringExtra("poiname"));
		assertEquals("https://example.org/muehle/speisekarte", action(details, 3).getDataString());
		Intent umgebung = action(details, 4);
		assertEquals(UmgebungMap.class.getName(), umgebung.getComponent().getClassName());
		assertEquals("47.0420", umgebung.getStringExtra("poiLat"));
		Intent call = action(details, 5);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+43 316 100009", call.getDataString());
		Intent mail = action(details, 6);
		assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
		Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("muehle@example.org", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("google.navigation:q=47.0420,15.3900", action(details, 7).getDataString());
	}

	@Test
	public void recommendingAPlaceSharesItsLink() {
		Details details = details("mühle");
		// The recommend row opens PoiEmpfehlen for place 9; each share button starts an intent
		// carrying that place's page link.
		tap(menu(details), 2);
		PoiEmpfehlen empfehlen = open(details, PoiEmpfehlen.class);
		empfehlen.findViewById(R.id.buttonEmpfehlenFacebook).performClick();
		assertEquals("http://www.facebook.com/sharer/sharer.php?u=https://example.org/garvavel/poi/9",
				next(empfehlen).getDataString());
		empfehlen.findViewById(R.id.buttonEmpfehlenTwitter).performClick();
		assertTrue(next(empfehlen).getDataString().endsWith("&url=https://example.org/garvavel/poi/9"));
		empfehlen.findViewById(R.id.buttonEmpfehlenMail).performClick();
		Intent send = next(empfehlen).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().startsWith("Gasthaus Zur Mühle"));
		// After the mail share, the recommend screen finishes itself.
		assertTrue(empfehlen.isFinishing());
	}

	@Test
	public void favouriteToggleBothWays() {
		// Favourites are ids that each end in a comma; starting from "11," shows that id 1 is not
		// found inside 11.
		pref("favoriten", "11,");
		Details details = details("schloß");
		assertEquals(app().getString(R.string.ZuFavoritenHinzufuegen), texts(menu(details), R.id.title).get(8));
		tap(menu(details), 8);
		assertEquals(app().getString(R.string.ZuFavoritenhinzugefuegt), ShadowToast.getTextOfLatestToast());
		// Adding appends "1," for this place, so "11," becomes "11,1,", and the row title flips to
		// the remove text.
		assertEquals("11,1,", pref("favoriten"));
		assertEquals(app().getString(R.string.AusFavoritenEntfernen), texts(menu(details), R.id.title).get(8));

		tap(menu(details), 8);
		assertEquals(app().getString(R.string.AusFavoritenentfernt), ShadowToast.getTextOfLatestToast());
		// Removing takes out only "1,", leaving "11," as it was.
		assertEquals("11,", pref("favoriten"));
		assertEquals(app().getString(R.string.ZuFavoritenHinzufuegen), texts(menu(details), R.id.title).get(8));
	}

	@Test
	public void actionOnEmptyFieldGivesItsToast() {
		Details details = details("grüner");
		// Rows 1, 3, 5 and 6 stand for website, menu card, phone and e-mail, which this place
		// leaves empty. Each tap starts nothing and shows the matching toast, in the same order.
		int[] rows = { 1, 3, 5, 6 };
		int[] toasts = { R.string.KeineWebseiteHinterlegt, R.string.keinmenuehinterlegt,
				R.string.KeineTelefonnummerHinterlegt, R.string.KeineEmailHinterlegt };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(null, action(details, rows[i]));
			assertEquals(app().getString(toasts[i]), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void failedRequestOrUnknownPlaceToastsAndActionsWait() {
		// An id the backend does not know gets the same connection error toast as a failed
		// request, and the website row then starts nothing.
		Details unknown = (Details) start(new Intent(app(), Details.class).putExtra("selected", "99"));
		assertEquals("Connection Error", ShadowToast.getTextOfLatestToast());
		assertEquals(null, action(unknown, 1));

		Intent intent = new Intent(app(), Details.class).putExtra("selected", "1");
		Backend.stop();
		Details details = (Details) start(intent);
		// Two toasts in all, one per start, the second from the request to the stopped backend;
		// the screen stays open instead of finishing.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Connection Error", ShadowToast.getTextOfLatestToast());
		assertFalse(details.isFinishing());
		// With no place loaded, the favourite row writes nothing, so the preference stays unset.
		tap(menu(details), 8);
		assertEquals(null, pref("favoriten"));
	}
}

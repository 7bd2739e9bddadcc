package com.garvavel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

public class SettingsAndInfosTest extends AppTest {

	static final int[] BOXES = { R.id.checkBoxAlleAnzeigen, R.id.checkBoxBarrierefrei, R.id.checkBoxHundeErlaubt,
			R.id.checkBoxInternetVorhanden, R.id.checkBoxBargeldlosBezahlen };
	static final String[] KEYS = { "AlleAnzeigen", "Barrierefrei", "HundeErlaubt", "InternetVorhanden", "Bargeldlos" };

	/** Clicks the boxes, then checks what each shows and stores ("1" or "0", read with the app's defaults). */
	static void assertSettings(Einstellungen screen, String expected, int... clicks) {
		for (int box : clicks) {
			screen.findViewById(BOXES[box]).performClick();
		}
		for (int i = 0; i < BOXES.length; i++) {
			assertEquals(KEYS[i], expected.charAt(i) == '1', ((CheckBox) screen.findViewById(BOXES[i])).isChecked());
			String stored = PreferenceManager.getDefaultSharedPreferences(app()).getString(KEYS[i], i == 0 ? "1" : "0");
			assertEquals(KEYS[i], String.valueOf(expected.charAt(i)), stored);
		}
	}

	@Test
	public void settingsRule() {
		pref("AlleAnzeigen", "0");
		Einstellungen screen = click(launch(), R.id.buttonEinstellungen, Einstellungen.class);
		assertEquals("1", pref("AlleAnzeigen"));
		assertTrue(((CheckBox) screen.findViewById(R.id.checkBoxAlleAnzeigen)).isChecked());

		assertSettings(screen, "01100", 1, 2);
		assertSettings(screen, "00100", 1);
		assertSettings(screen, "10000", 2);
		assertSettings(screen, "00011", 3, 4);
		assertSettings(screen, "10000", 0);
		assertSettings(screen, "10000", 0);
	}

	@Test
	public void storedSettingsShowAndReachTheMaps() {
		Einstellungen screen = click(launch(), R.id.buttonEinstellungen, Einstellungen.class);
		assertSettings(screen, "00011", 3, 4);
		assertSettings((Einstellungen) start(new Intent(app(), Einstellungen.class)), "00011");

		assertEquals(7, MapsTest.markers(click(launch(), R.id.buttonLiveKarte, livemapwithoutlocation.class)).getCount());
		gpsFix(LAT, LONG);
		assertEquals(7, MapsTest.markers(click(launch(), R.id.buttonLiveKarte, LiveMap.class)).getCount());
		Details details = details("mühle");
		tap(DetailsTest.menu(details), 4);
		assertEquals(7, MapsTest.markers(open(details, UmgebungMap.class)).getCount());
	}

	@Test
	public void recommendingTheApp() {
		Empfehlen empfehlen = click(launch(), R.id.buttonEmpfehlen, Empfehlen.class);
		String web = app().getString(R.string.WebURL);
		empfehlen.findViewById(R.id.buttonEmpfehlenFacebook).performClick();
		assertEquals("http://www.facebook.com/sharer/sharer.php?u=" + web, next(empfehlen).getDataString());
		empfehlen.findViewById(R.id.buttonEmpfehlenTwitter).performClick();
		assertEquals("https://twitter.com/intent/tweet?text=" + app().getString(R.string.TwitterText) + "&url=" + web,
				next(empfehlen).getDataString());
		empfehlen.findViewById(R.id.buttonEmpfehlenMail).performClick();
		Intent send = next(empfehlen).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(app().getString(R.string.AppEmpfehlenMailBetreff), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(web));
		assertTrue(empfehlen.isFinishing());
	}

	static AppInfos appInfos() {
		AppInfos infos = click(launch(), R.id.buttonAppInfos, AppInfos.class);
		assertEquals(asList("FAQ", "Downloads", "Impressum"), texts((ListView) infos.findViewById(R.id.appinfoslist), android.R.id.text1));
		return infos;
	}

	@Test
	public void faqOpensQuestionAndAnswer() {
		FAQ faq = tap(appInfos(), R.id.appinfoslist, 0, FAQ.class);
		assertEquals(5, ((ListView) faq.findViewById(R.id.faqlist)).getCount());
		FAQDetails details = tap(faq, R.id.faqlist, 2, FAQDetails.class);
		assertEquals(app().getString(R.string.FAQHeading3), ((TextView) details.findViewById(R.id.textViewFaqHeading)).getText().toString());
		assertEquals(app().getString(R.string.FAQText3), ((TextView) details.findViewById(R.id.textViewFaqDetails)).getText().toString());
	}

	@Test
	public void downloadsOpenTheirLink() {
		Downloads downloads = tap(appInfos(), R.id.appinfoslist, 1, Downloads.class);
		ListView list = (ListView) downloads.findViewById(R.id.list);
		assertEquals(asList("Stadtplan Graz (PDF)", "Wanderkarte Schöckl (PDF)"), texts(list, R.id.downloadtitle));
		tap(list, 1);
		Intent view = next(downloads);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/downloads/wanderkarte.pdf", view.getDataString());
	}

	@Test
	public void failedRequestsToastInDownloadsAndImprint() {
		Backend.stop();
		start(new Intent(app(), Downloads.class));
		assertEquals("Connection Error", ShadowToast.getTextOfLatestToast());
		start(new Intent(app(), Impressum.class));
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void imprintShowsItsHtml() {
		Impressum impressum = tap(appInfos(), R.id.appinfoslist, 2, Impressum.class);
		String html = shadowOf((WebView) impressum.findViewById(R.id.textViewImpressum)).getLastLoadDataWithBaseURL().data;
		assertTrue(html.startsWith("<p><b>Garvavel</b><br />Tourismus-App"));
	}
}

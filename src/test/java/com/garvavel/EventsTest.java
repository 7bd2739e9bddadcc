/*
 * Goes from the home screen to the events list and on to an event's details. It checks the order
 * and columns of the list, the HTML the details load with and without a flyer, the call and
 * navigation buttons, and the toasts when the backend is stopped.
 */
package com.garvavel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

public class EventsTest extends AppTest {

	static EventDetails event(int row) {
		// Each call launches a fresh home screen and opens the list before tapping the given row.
		Events events = click(launch(), R.id.buttonEvents, Events.class);
		return tap(events, R.id.list, row, EventDetails.class);
	}

	static String html(EventDetails details) {
		return shadowOf((WebView) details.findViewById(R.id.textViewEventDetails)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void eventsListedByDateOpenTheirDetails() {
		Events events = click(launch(), R.id.buttonEvents, Events.class);
		ListView list = (ListView) events.findViewById(R.id.list);
		// Rows come in date order, and the three text views of each row carry the date, the event
		// name and the place.
		assertEquals(asList("31.12.2026", "20.01.2027", "14.02.2027"), texts(list, R.id.datum));
		assertEquals(asList("Silvesterpfad", "Neujahrskonzert", "Ball im Schloss"), texts(list, R.id.event));
		assertEquals(asList("Graz", "Graz", "Graz-Eggenberg"), texts(list, R.id.ort));
		// The third row opens the details of event id "3", read from the screen's AktuellerEvent
		// field.
		assertEquals("3", tap(events, R.id.list, 2, EventDetails.class).AktuellerEvent);
	}

	@Test
	public void detailsWithFlyerCallAndNavigation() {
		EventDetails details = event(1);
		assertTrue(html(details).startsWith("<p>20.01.2027<br /><b>Neujahrskonzert</b><br /><br /><p>Walzer"));
		assertTrue(html(details).contains("<img src=\"http://localhost:8765/kalender/flyer/1_konzert.jpg\""));

		details.findViewById(R.id.buttonEventAnrufen).performClick();
		Intent call = next(details);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+43 316 200001", call.getDataString());
		details.findViewById(R.id.buttonEventNavigation).performClick();
		// The navigation target is the event's address text, not coordinates.
		assertEquals("google.navigation:q=Sparkassenplatz 1, 8010 Graz", next(details).getDataString());
	}

	@Test
	public void detailsWithoutFlyerShowNoImage() {
		EventDetails details = event(0);
		assertTrue(html(details).contains("<b>Silvesterpfad</b>"));
		assertFalse(html(details).contains("<img"));
	}

	@Test
	public void failedRequestToastsAndKeepsTheScreen() {
		Intent intent = new Intent(app(), EventDetails.class).putExtra("selected", "1");
		Backend.stop();
		EventDetails details = (EventDetails) start(intent);
		assertEquals("Connection Error", ShadowToast.getTextOfLatestToast());
		assertFalse(details.isFinishing());

		Events events = (Events) start(new Intent(app(), Events.class));
		// The events list also toasts on its failed request, making two toasts since the test
		// began, and it stays open.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(events.isFinishing());
	}
}

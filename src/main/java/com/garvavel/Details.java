/*
 * Shows one place of interest. On create it sizes a WebView and a sliding ScrollView panel from a
 * height kept in default preferences, builds a nine-row action list, and starts DownloadPoi, which
 * posts the id passed in the "selected" extra and keeps the answer in ausgabestring. ausgeben then
 * parses that answer into the POI_ fields, renders the description as HTML and sets the feature
 * icons. The list actions read those fields, so onItemClick ignores taps until a load has
 * succeeded. Favourites are a comma-terminated id list in preferences: setListMenu reads it to
 * pick the add or remove label, and favoriten edits it.
 */
package com.garvavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Details extends Activity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {

	/**
	 * Id from the "selected" extra; it is sent as varPoiID and matched against the favourites list
	 * in setListMenu.
	 */
	public String AktuellerPoi;
	ListView listView;
	List<DetailRowItem> rowItems;

	/**
	 * favoriten holds the favourites string as last read; Fav_yes_no is the label of the last list
	 * row.
	 */
	private String favoriten, Fav_yes_no;
	/**
	 * Filled in order by ausgeben from the JSON answer; each stays null until its key has been
	 * read.
	 */
	private String POI_LAT, POI_LONG, POI_ID, POI_NAME, POI_DETAIL,
			POI_STRASSE, POI_PLZ, POI_ORT, POI_TEL, POI_EMAIL, POI_WEB,
			POI_EINTRAG, POI_MENUE, panourl, POI_BAR, POI_HUND, POI_KREDIT,
			POI_NET;
	/**
	 * Written by the background task with the last response line, then overwritten by ausgeben
	 * with the HTML it renders.
	 */
	private String ausgabestring;
	public ImageButton buttonNavigation, buttonPanorama, buttonAnrufen,
			buttonEmail, buttonWebseite, buttonEmpfehlen, buttonUmgebung,
			buttonFavoriten;

	public ImageView imageViewBarr, imageViewKredit, imageViewNet, imageViewHund;
	public Button buttonPoiInfos;
	public WebView textViewDetails;
	public JSONObject jsonObj;
	ViewGroup.LayoutParams params;

	Integer webViewHeight = 0;
	ScrollView lroot;
	RelativeLayout buttonleiste;
	ImageButton buttonhandler;

	/**
	 * Scroll offset recorded after each panel toggle or touch release; it is null until the first
	 * of these.
	 */
	Integer scrollposition;
	String[] infos;

	// *************************************************************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.details);

		buttonleiste = (RelativeLayout) findViewById(R.id.slidebutton);
		lroot = (ScrollView) findViewById(R.id.lroot);
		buttonhandler = (ImageButton) findViewById(R.id.buttonhandler);
		buttonhandler.setOnClickListener(this);
		buttonhandler.setOnTouchListener(this);

		imageViewBarr = (ImageView) findViewById(R.id.imageViewBarr);
		imageViewHund = (ImageView) findViewById(R.id.imageViewHund);
		imageViewKredit = (ImageView) findViewById(R.id.imageViewKredit);
		imageViewNet = (ImageView) findViewById(R.id.imageViewNet);

		buttonPoiInfos = (Button) findViewById(R.id.buttonPoiInfos);
		buttonPoiInfos.setOnClickListener(this);
		lroot.setOnClickListener(this);
		lroot.setOnTouchListener(this);

		// ************** get screen sizes **************************************************************************
		Resources r = getResources();
		// Fixed dp sizes converted to pixels for this screen; at density 2, 80dp is 160 px, 50dp
		// is 100 px and 10dp is 20 px.
		int myBarPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, r.getDisplayMetrics());
		int myWebViewReduction = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics());
		int myLrootReduction = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics());

		SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(Details.this);
		// Stored height under "height", used as pixels; 0 when nothing is stored.
		int myHeight = mypreferences.getInt("height", 0);
		favoriten = mypreferences.getString("favoriten", "");

		// ************** set webview height *****************************************************
		webViewHeight = myHeight - myBarPx - myWebViewReduction;
		// The WebView height set above is the stored height minus the 80dp bar and a 50dp margin,
		// for example 1200 - 160 - 100 = 940 px at density 2; the panel uses a 10dp margin
		// instead, giving 1200 - 160 - 20 = 1020 px.
		textViewDetails = (WebView) findViewById(R.id.webviewtext);
		params = textViewDetails.getLayoutParams();
		params.height = webViewHeight;
		// Setting the changed params back is what makes the new height take effect.
		textViewDetails.setLayoutParams(params);

		// ************ scrollview height ***************************************************************************
		lroot.getLayoutParams().height = myHeight - myBarPx - myLrootReduction;

		// ************** Disable ScrollView ********************************************************************
		textViewDetails.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (v.getId() == R.id.webviewtext) {
					// While a finger is on the WebView, its ancestors are asked not to intercept
					// touches, so drags scroll the text instead of the outer ScrollView; the
					// request is released again on ACTION_UP.
					v.getParent().requestDisallowInterceptTouchEvent(true);
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
					}
				}
				// Returning false leaves the event to the WebView's own handling, so its scrolling
				// and links keep working.
				return false;
			}
		});

		// ****************************************************************************************************************
		AktuellerPoi = getIntent().getStringExtra("selected");
		// AktuellerPoi must be set first, because the favourite label in the menu depends on it.
		setListMenu();

		DownloadPoi task = new DownloadPoi();
		// The download runs off the UI thread; its result reaches the views only through
		// onPostExecute.
		task.execute();
	} // onCreate

	// ****************************************************************************************************************
	public void setListMenu() {

		// Preferences are read again on every call, so after favoriten() commits a change the
		// rebuilt menu shows the new state.
		SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(Details.this);
		favoriten = mypreferences.getString("favoriten", "");

		// Favourites are stored as ids each followed by a comma, for example "12,34,". A leading
		// comma makes the whole id match, so "2," does not match inside "12,".
		if (("," + favoriten).contains("," + AktuellerPoi + ",")) {
			Fav_yes_no = getString(R.string.AusFavoritenEntfernen);
		} else {
			Fav_yes_no = getString(R.string.ZuFavoritenHinzufuegen);
		}

		// Fill the icons, in an Integer array
		Integer[] images = { R.drawable.detail_panorama, R.drawable.detail_webseite, R.drawable.detail_empfehlen, R.drawable.detail_menue, R.drawable.detail_umgebung,
				R.drawable.detail_anrufen, R.drawable.detail_email, R.drawable.detail_navigation, R.drawable.detail_favoriten };

		// Fill the texts, in a string array
		String[] infos = { getString(R.string.buttonpanorama), getString(R.string.buttonwebseite), getString(R.string.buttonempfehlen), getString(R.string.buttonmenue),
				getString(R.string.buttonumgebung), getString(R.string.buttonanrufen), getString(R.string.buttonemail), getString(R.string.buttonnavigation),
				Fav_yes_no };

		listView = (ListView) findViewById(R.id.menulistview);
		rowItems = new ArrayList<DetailRowItem>();
		// images and infos are parallel arrays, and index i must also match the position cases in
		// onItemClick; reordering one means reordering all three.
		for (int i = 0; i < infos.length; i++) {
			DetailRowItem item = new DetailRowItem(images[i], infos[i]);
			rowItems.add(item);
		}
		// A new adapter is built on each call and replaces the previous list contents.
		DetailsListViewAdapter adapter = new DetailsListViewAdapter(this, R.layout.detail_list_item, rowItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	// ****************************************************************************************************************
	// **************************** onPause() Smooth Animations *******************************************************
	@Override
	protected void onPause() {
		// The exit animation is set here so it applies whenever the activity leaves the screen.
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	// ***************************** DownloadPoi ********************************************************************
	private class DownloadPoi extends AsyncTask<String, Void, String> {

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... urls) {
			// A new client is made for each run and shut down in the finally block.
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(getString(R.string.phpURL) + "detail.php");
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
				// The only form field is varPoiID, carrying the place id.
				nameValuePairs.add(new BasicNameValuePair("varPoiID", AktuellerPoi));

				post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = client.execute(post);
				BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String data;
				// Each line overwrites ausgabestring, so only the last line survives; the answer
				// must arrive on one line, and an empty body leaves the previous value in place.
				while ((data = rd.readLine()) != null) {
					ausgabestring = data;
				}
			} catch (Exception e) {
				// Die Fehlermeldung wird im UI-Thread in onPostExecute angezeigt
				return null;
			} finally {
				// Runs on both the success and the error path.
				client.getConnectionManager().shutdown();
			}
			return ausgabestring;
		}

		// ************ progressdialog **************************************************************************************
		@Override
		protected void onPreExecute() {
			// Shown on the UI thread before doInBackground starts.
			progressDialog = ProgressDialog.show(Details.this, getString(R.string.Datenwerdenabgerufen), "Loading...");
		}

		@Override
		protected void onPostExecute(String data) {
			// Dismissed before the null check so the dialog also closes after a failure.
			progressDialog.dismiss();
			if (data == null) {
				Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				return;
			}
			// ausgeben reads the field ausgabestring, which holds the same text as data here.
			ausgeben();
		}
	}

	// ****************** EntriesAusgeben() ******************************************************************************
	protected void ausgeben() {

		try {
			Log.i("ausgabe", ausgabestring);

			// The answer must be a JSON array whose first element describes the place, like
			// [{"POI_ID":"12",...}]; getString throws JSONException on a missing key, which stops
			// the assignments there and shows the error toast.
			JSONObject jsonObj = new JSONArray(ausgabestring).getJSONObject(0);
			POI_ID = jsonObj.getString("POI_ID");
			POI_NAME = jsonObj.getString("POI_NAME");
			POI_DETAIL = jsonObj.getString("POI_DETAIL");
			POI_STRASSE = jsonObj.getString("POI_STRASSE");
			POI_PLZ = jsonObj.getString("POI_PLZ");
			POI_ORT = jsonObj.getString("POI_ORT");
			POI_TEL = jsonObj.getString("POI_TEL");
			POI_EMAIL = jsonObj.getString("POI_EMAIL");
			POI_LAT = jsonObj.getString("POI_LAT");
			POI_LONG = jsonObj.getString("POI_LONG");
			POI_WEB = jsonObj.getString("POI_WEB");
			POI_EINTRAG = jsonObj.getString("POI_EINTRAG");
			panourl = jsonObj.getString("panourl");
			POI_BAR = jsonObj.getString("POI_BAR");
			POI_HUND = jsonObj.getString("POI_HUND");
			POI_NET = jsonObj.getString("POI_NET");
			POI_KREDIT = jsonObj.getString("POI_KREDIT");
			POI_MENUE = jsonObj.getString("POI_MENUE");

			// sounds not good, but it works
			POI_DETAIL = POI_DETAIL.replace("strong", "b");
			// These replacements work on raw text, so "<strong>" becomes "<b>" and "<span ...>"
			// becomes "<b ...>", and the words also change wherever else they appear in the detail
			// text.
			POI_DETAIL = POI_DETAIL.replace("span", "b");
			POI_DETAIL = POI_DETAIL.replace("span style=\"font-weight: bold;\"", "b");
			// Address block, for example name in bold, then street, then "12345 Town" on its own
			// line.
			String adressString = "<p><b>" + POI_NAME + "</b><br />" + POI_STRASSE + "<br />" + POI_PLZ + " " + POI_ORT + "</p>";
			ausgabestring = "<p><strong>" + POI_NAME + "</strong></p>" + POI_DETAIL + adressString;
			// No base URL is given, so the HTML is rendered from the string alone as UTF-8 text.
			textViewDetails.loadDataWithBaseURL(null, ausgabestring, "text/html", "utf-8", null);

			// An icon is set only when its flag is exactly "1"; any other value leaves the
			// layout's default image.
			if (POI_BAR.equals("1")) {
				imageViewBarr.setImageResource(R.drawable.barr);
			}
			if (POI_HUND.equals("1")) {
				imageViewHund.setImageResource(R.drawable.hund);
			}
			if (POI_NET.equals("1")) {
				imageViewNet.setImageResource(R.drawable.net);
			}
			if (POI_KREDIT.equals("1")) {
				imageViewKredit.setImageResource(R.drawable.kredit);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
		} // end catch

	} // ausgeben

	// ******************************** onTouch ***************************************************************

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu key toggles the panel: a scroll offset above 1 px counts as open and scrolls
		// back to the top (the negative target is limited by the ScrollView), otherwise it scrolls
		// down to the end.
		if ((lroot.getScrollY()) > 1) {
			lroot.smoothScrollTo(0, 0 - scrollposition);
			buttonhandler.setImageResource(R.drawable.handler);
		} else {
			lroot.smoothScrollTo(0, lroot.getBottom());
			buttonhandler.setImageResource(R.drawable.handlerdown);
		}
		// Read right after the smooth scroll starts, so this is the offset before the animation
		// moves, not its target.
		scrollposition = lroot.getScrollY();
		// Returning false means no options menu is shown; the key only toggles the panel.
		return false;
	}

	@Override
	public void onClick(View v) {
		// The info button opens Poi_Infos; clicks on the other registered views, the handle and
		// the panel, toggle the panel like the menu key.
		if (v.getId() == R.id.buttonPoiInfos) {
			Intent intentPoiInfos = new Intent(this, Poi_Infos.class);
			startActivity(intentPoiInfos);
		} else {

			if ((lroot.getScrollY()) > 1) {
				lroot.smoothScrollTo(0, 0 - scrollposition);
				buttonhandler.setImageResource(R.drawable.handler);
			} else {
				lroot.smoothScrollTo(0, lroot.getBottom());
				buttonhandler.setImageResource(R.drawable.handlerdown);
			}
			scrollposition = lroot.getScrollY();
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// On finger lift, an offset above 100 px keeps the panel open and shows the down handle;
		// anything less snaps straight back to the top without animation.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (lroot.getScrollY() > 100) {
				buttonhandler.setImageResource(R.drawable.handlerdown);
				scrollposition = lroot.getScrollY();
			} else {
				buttonhandler.setImageResource(R.drawable.handler);
				scrollposition = lroot.getScrollY();
				lroot.scrollTo(0, 0 - scrollposition);
			}
		}
		// Returning false lets the view's own scrolling and click handling run as well.
		return false;
	}

	// *************************** onItemClick ****************************************************************

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every action needs the loaded place. POI_MENUE is the last field that ausgeben reads, so it
		// stays null after a connection or data error.
		if (POI_MENUE == null) {
			return;
		}
		// Positions follow the row order built in setListMenu.
		if (position == 0) {
			panorama();
		} else if (position == 1) {
			webseite();
		} else if (position == 2) {
			empfehlen();
		} else if (position == 3) {
			menueplan();
		} else if (position == 4) {
			umgebung();
		} else if (position == 5) {
			anrufen();
		} else if (position == 6) {
			email();
		} else if (position == 7) {
			navigation();
		} else if (position == 8) {
			favoriten();
		}
	}

	// ************************** onClick-methodes *****************************************************************
	private void panorama() {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The panorama address is opened as given, without an empty check.
		intent.setData(Uri.parse(panourl));
		startActivity(intent);

	}

	private void webseite() {
		// An empty string means no website is stored, and a toast replaces the launch.
		if (POI_WEB.equals("")) {
			Toast.makeText(getBaseContext(), getString(R.string.KeineWebseiteHinterlegt), Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(POI_WEB));
			startActivity(intent);

		}
	}

	private void empfehlen() {
		// PoiEmpfehlen receives the name and the entry text as extras.
		Intent shareIntent = new Intent(this, PoiEmpfehlen.class);
		shareIntent.putExtra("poiname", POI_NAME);
		shareIntent.putExtra("poieintrag", POI_EINTRAG);
		startActivity(shareIntent);

	}

	private void menueplan() {
		if (POI_MENUE.equals("")) {
			Toast.makeText(getBaseContext(), getString(R.string.keinmenuehinterlegt), Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(POI_MENUE));
			startActivity(intent);

		}
	}

	private void umgebung() {
		// UmgebungMap receives the id and coordinates as strings.
		Intent intentUmgebung = new Intent(this, UmgebungMap.class);
		intentUmgebung.putExtra("poiID", POI_ID);
		intentUmgebung.putExtra("poiLat", POI_LAT);
		intentUmgebung.putExtra("poiLong", POI_LONG);
		startActivity(intentUmgebung);
	}

	private void anrufen() {
		if (POI_TEL.equals("")) {
			Toast.makeText(getBaseContext(), getString(R.string.KeineTelefonnummerHinterlegt), Toast.LENGTH_SHORT).show();
		} else {
			// ACTION_CALL starts the call directly rather than only opening the dialer.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:" + POI_TEL));
			startActivity(callIntent);
		}
	}

	private void navigation() {
		// Coordinates are joined into a navigation URI, for example
		// "google.navigation:q=48.1,11.5".
		Intent navIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + POI_LAT + "," + POI_LONG));
		startActivity(navIntent);
	}

	private void email() {
		if (POI_EMAIL.equals("")) {
			Toast.makeText(getBaseContext(), getString(R.string.KeineEmailHinterlegt), Toast.LENGTH_SHORT).show();
		} else {
			// EXTRA_EMAIL takes an array of addresses, so the single address is wrapped.
			String[] adressarray = { POI_EMAIL };
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL, adressarray);
			shareIntent.setType("text/html");
			startActivity(Intent.createChooser(shareIntent, "Send mail..."));
		}
	}

	private void favoriten() {

		SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(Details.this);
		SharedPreferences.Editor editor = mypreferences.edit();

		// Read fresh from preferences rather than from the field, so edits made elsewhere are not
		// lost.
		String favoriten = mypreferences.getString("favoriten", "");

		if (("," + favoriten).contains("," + POI_ID + ",")) {

			Toast.makeText(getBaseContext(), getString(R.string.AusFavoritenentfernt), Toast.LENGTH_SHORT).show();
			// Removal works on a leading-comma copy: "12,34," with id 12 becomes ",12,34,", then
			// ",34,", then "34,"; removing the only entry "5," leaves "".
			favoriten = ("," + favoriten).replace("," + POI_ID + ",", ",").substring(1);
			editor.putString("favoriten", favoriten);
			// commit writes synchronously, so setListMenu reads the updated value right after.
			editor.commit();
			// Rebuilding the menu switches the last row to the add label.
			setListMenu();
		} else {

			Toast.makeText(getBaseContext(), getString(R.string.ZuFavoritenhinzugefuegt), Toast.LENGTH_SHORT).show();
			// Each id is stored with a trailing comma: "" becomes "5,", and "12," becomes "12,5,".
			favoriten = favoriten + POI_ID + ",";
			editor.putString("favoriten", favoriten);
			editor.commit();
			setListMenu();
		} // end else

	}

	// ************************** onClick-methodes *******************************************************************
	public void goToHome(View view) {
		Intent intent = new Intent();
		// The target activity is looked up by class name at run time, built from the package name.
		intent.setClassName(getPackageName(), getPackageName() + ".MainActivity");
		startActivity(intent);
	}

	public void goBack(View view) {
		// Behaves like the system back key.
		onBackPressed();
	}
}

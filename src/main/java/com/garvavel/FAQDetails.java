package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * In dieser Klasse wird die Detailinformationen der FAQs angezeigt.
 * @category FAQ
 */
public class FAQDetails extends Activity {

	/**
	 * TextView fuer die Ueberschrift des FAQs.
	 */
	TextView textViewFaqHeading;

	/**
	 * Textview in dem der Text des FAQs zu sehen ist.
	 */
	TextView textViewFaqDetails;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same enter animation as the calling screens, paired with the exit animation in onPause.
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.faqdetails);


		// Wir holen uns das Intent
		Intent intent = getIntent();

		textViewFaqHeading = (TextView) findViewById(R.id.textViewFaqHeading);
		textViewFaqDetails = (TextView) findViewById(R.id.textViewFaqDetails);

		// Both extras go through Html.fromHtml, so FAQ headings and texts may carry HTML markup.
		// The keys must match those FAQ puts into the Intent.
		textViewFaqHeading.setText(Html.fromHtml(intent.getStringExtra("Heading")));
		textViewFaqDetails.setText(Html.fromHtml(intent.getStringExtra("Text")));
	}

	protected void onPause() {
		// Animation beim Beenden der Activity
		overridePendingTransition(R.anim.hold,R.anim.push_out_to_right);
		super.onPause();
	}

	/**
	 * Wird aufgerufen, wenn goToHome() durch Klick auf den Icon Home in der
	 * Actionbar ausgeloest wird.
	 * <br>
	 * Es wird hier die Activity MainActivity gestartet.
	 * @param view Die View, die den Event ausloest.
	 */
	public void goToHome (View view) {
		Intent intent = new Intent();
		intent.setClassName(getPackageName(), getPackageName()+".MainActivity");
		startActivity(intent);
	}

	/**
	 * Wird aufgerufen, wenn goBack() durch Klick auf den Icon Zurueckpfeil in der
	 * Actionbar ausgeloest wird.
	 * <br>
	 * Ist ein Beenden der Activity mittels onBackPressed()
	 * @param view Die View, die den Event ausloest.
	 */
	public void goBack (View view) {
		onBackPressed();
	}
}

package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * In dieser Klasse wird die ListView mit den Informationen fuer FAQs befuellt
 * und angezeigt.
 * @category FAQ
 */
public class FAQ extends Activity implements AdapterView.OnItemClickListener{

	/**
	 * Die ListView mit den FAQ-Eintraegen.
	 */
	ListView listView;

	/**
	 * Das String[], das die Eintraege fuer die ListView enthaelt.
	 */
	String[] faq;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentView so the slide-in animation applies to this activity's entry.
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.faq);
		// Das Array wird gefuellt
		faq = getResources().getStringArray(R.array.faq);
		// Die ListView wird gefuellt mit den Inhalten des faq-Arrays
		listView = (ListView) findViewById(R.id.faqlist);
		// Der arrayAdapter
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, faq);
		listView.setAdapter(arrayAdapter);

		// Ein click listener wird an der ListView angemeldet

		listView.setOnItemClickListener(this);

	}
	/**
	 * Runs on every pause, including when FAQDetails is started from here, so the exit animation
	 * is requested each time.
	 */
	protected void onPause() {
		// Animation beim Beenden der Activity
		overridePendingTransition(R.anim.hold,R.anim.push_out_to_right);
		super.onPause();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions 0 to 4 map to FAQHeading1..5 and FAQText1..5, so the order of R.array.faq
		// must match these resources. A click on position 5 or above starts nothing.
		if(position == 0){

			// The extra keys "Heading" and "Text" must match the keys FAQDetails reads.
			Intent detailPage = new Intent(this, FAQDetails.class);
			detailPage.putExtra("Heading", this.getResources().getString(R.string.FAQHeading1));
			detailPage.putExtra("Text", this.getResources().getString(R.string.FAQText1));

			startActivity(detailPage);

		}
		else if (position == 1){

			Intent detailPage = new Intent(this, FAQDetails.class);
			detailPage.putExtra("Heading", this.getResources().getString(R.string.FAQHeading2));
			detailPage.putExtra("Text", this.getResources().getString(R.string.FAQText2));

			startActivity(detailPage);


		}else if (position == 2){

			Intent detailPage = new Intent(this, FAQDetails.class);
			detailPage.putExtra("Heading", this.getResources().getString(R.string.FAQHeading3));
			detailPage.putExtra("Text", this.getResources().getString(R.string.FAQText3));

			startActivity(detailPage);
		}else if (position == 3){

			Intent detailPage = new Intent(this, FAQDetails.class);
			detailPage.putExtra("Heading", this.getResources().getString(R.string.FAQHeading4));
			detailPage.putExtra("Text", this.getResources().getString(R.string.FAQText4));

			startActivity(detailPage);
		}else if (position == 4){

			Intent detailPage = new Intent(this, FAQDetails.class);
			detailPage.putExtra("Heading", this.getResources().getString(R.string.FAQHeading5));
			detailPage.putExtra("Text", this.getResources().getString(R.string.FAQText5));

			startActivity(detailPage);		}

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
		// The class is resolved by name at runtime, so renaming or moving MainActivity out of the
		// package root breaks this only when the icon is clicked.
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

/*
 * Collects a search term from the text field and starts PoisFromSuche with it once the start
 * button is tapped. The activity listens to its own button, trims the input and shows a short
 * toast instead when nothing is left. It also carries the slide-in and slide-out animations and
 * two view handlers for going home or back.
 */
package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Suche extends Activity implements OnClickListener{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.suche);

		buttonSucheStarten = (Button) findViewById(R.id.buttonSucheStarten);
		text = (EditText) findViewById(R.id.editTextSuche);
		buttonSucheStarten.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	private Button buttonSucheStarten;
	private EditText text;
	private String searchText;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonSucheStarten:
			searchText = text.getText().toString();
			// Trimming first means input of only spaces counts as empty and gets the toast rather
			// than an empty search.
			searchText = searchText.trim();
			
			if(searchText.isEmpty()){
				Toast.makeText(getBaseContext(), getString(R.string.SucheLeer), Toast.LENGTH_SHORT).show();
			}else{
				Intent myIntent = new Intent(this, PoisFromSuche.class);
				// PoisFromSuche receives the trimmed term under the extra key "searchText".
				myIntent.putExtra("searchText", searchText);
				startActivity(myIntent);
			}

			break;
		}

	}

	public void goToHome(View view){

		Intent home = new Intent();
		// MainActivity is addressed by a class-name string built from the package name rather than
		// by a class reference.
		home.setClassName(getPackageName(), getPackageName() + ".MainActivity");
		startActivity(home);

	}
	public void goBack(View view){
		onBackPressed();
	}

}

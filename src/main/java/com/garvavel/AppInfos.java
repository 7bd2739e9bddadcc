/*
 * Fills a list with the strings of R.array.appinfos and, when a row is tapped, starts the activity
 * at the same index in ziele. onCreate and onPause set the enter and exit transitions, and two
 * view handlers either go to the home screen or go back.
 */
package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Zeigt die Eintraege FAQ, Downloads und Impressum; ein Klick oeffnet die
 * jeweilige Activity.
 * @category AppInfos
 */
public class AppInfos extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Die Activities in der Reihenfolge von R.array.appinfos.
	 */
	private static final Class<?>[] ziele = { FAQ.class, Downloads.class, Impressum.class };

	ListView listView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.appinfos);
		listView = (ListView) findViewById(R.id.appinfoslist);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.appinfos));
		listView.setAdapter(arrayAdapter);
		listView.setOnItemClickListener(this);
	}

	protected void onPause() {
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes ziele directly, so R.array.appinfos must have no more entries
		// than ziele and must keep the same order.
		startActivity(new Intent(this, ziele[position]));
	}

	public void goToHome(View view) {
		Intent intent = new Intent();
		// The home screen is addressed by a class name built from the package name, so
		// MainActivity must sit in the app's root package.
		intent.setClassName(getPackageName(), getPackageName() + ".MainActivity");
		startActivity(intent);
	}

	public void goBack(View view) {
		onBackPressed();
	}
}

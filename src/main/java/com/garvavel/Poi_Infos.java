/*
 * Screen that only shows the poi_infoscreen layout, playing pull_in_from_right on create and
 * push_out_to_right on pause. Its two view handlers go to the home screen by class name or go
 * back.
 */
package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Erklaert die vier Symbole der Detailseite (poi_infoscreen).
 */
public class Poi_Infos extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.poi_infoscreen);
	}

	protected void onPause() {
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	public void goToHome(View view) {
		Intent intent = new Intent();
		intent.setClassName(getPackageName(), getPackageName() + ".MainActivity");
		startActivity(intent);
	}

	public void goBack(View view) {
		onBackPressed();
	}
}

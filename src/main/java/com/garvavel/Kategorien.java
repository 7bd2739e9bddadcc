package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hier stellen wir eine ListView mit allen Kategorien unserer App zur 
 * Verfuegung.
 * 
 * Nach erfolgten Klick auf den entsprechenden Listeneintrag wird die Activity
 * Radius bzw. Pois gestartet.
 * 
 * @category Kategorien
 */ 
public class Kategorien extends Activity implements AdapterView.OnItemClickListener {

	
	/**
	 * Die ListView, die alle existierenden Kategorien anzeigt.
	 */
	ListView listView;
	
	/**
	 * Ein List, der die Daten fuer die ListView enthaelt.
	 */
	List<KatRowItem> rowItems;
	
	/**
	 * StrinArray zur Uebernahme der Kategoriebezeichnungen aus den Ressourcen.
	 */
	String [] kategoriearray;

	/**
	 * StrinArray zur Uebernahme der Kategorie-IDs aus den Ressourcen.
	 */
	String [] katidsarray;
	
	/**
	 * Index i picks from images, R.array.titles and R.array.katids alike, so all three must stay
	 * in the same order. titles may have at most 14 entries and no more than katids, or onCreate
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final Integer[] images = {R.drawable.favoriten,
				R.drawable.ausflugsziele,
				R.drawable.ausstellung,
				R.drawable.baeder,
				R.drawable.fastfood_map_icon,
				R.drawable.kirchen,
				R.drawable.kulinarik,
				
				R.drawable.auto,
				R.drawable.naechtigung,
				R.drawable.orte,
				R.drawable.sport,
				R.drawable.zoo,
				R.drawable.unterhaltung,
				R.drawable.wellness};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.kategorien);
		
		// Datenuebernahme der Kategoriebezeichnungen aus den Ressourcen
		kategoriearray = this.getResources().getStringArray(R.array.titles);
		// Datenuebernahme der Kategorie IDs aus den Ressourcen
		katidsarray = this.getResources().getStringArray(R.array.katids);
		rowItems = new ArrayList<KatRowItem>();
		// Befuellung des Arrays rowItems mit Daten aus den Ressourcen und
		// dem Array images
		for (int i = 0; i < kategoriearray.length ; i++) {
			KatRowItem item = new KatRowItem(images[i], kategoriearray[i], katidsarray[i]);
			rowItems.add(item);
		}
	
		//  Instanzierung der ListView
		listView = (ListView) findViewById(R.id.list);		
		// Each row is laid out with kat_list_item; the adapter receives rowItems in resource
		// order, so list position equals array index.
		KategorieListViewAdapter adapter = new KategorieListViewAdapter(this, 
				R.layout.kat_list_item, rowItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
}
	protected void onPause() {
		// Animation beim Beenden der Activity
		overridePendingTransition(R.anim.hold,R.anim.push_out_to_right);
		super.onPause();
	}

	/**
	 * Hier wird nach dem Klick auf einen Listeneintrag mittels Intent
	 * die Folgeactivity Pois (Kategorie "99") bzw. Radius gestartet.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// The row item's string form decides the target. "99" opens Pois with the extra "KatID";
		// every other value opens Radius with the extra "selected", so the key differs by target.
		if(rowItems.get(position).toString().equals("99")){
		intent.setClassName(getPackageName(), getPackageName()+".Pois");
		intent.putExtra("KatID", rowItems.get(position).toString());
		}else{
		intent.setClassName(getPackageName(), getPackageName()+".Radius");
		// Die Kategorie wird an die Folgeactivity weitergereicht
		intent.putExtra("selected", rowItems.get(position).toString());
		}
		startActivity(intent);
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

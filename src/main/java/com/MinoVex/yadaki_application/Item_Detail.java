/*
 * Shows the details of one record whose id comes in the "Record_ID" intent extra. onCreate sets
 * the layout, sets up the action bar and drawer, and hooks a retry listener to the no-internet
 * image. It then checks connectivity: with a connected network it hides the no-internet panel and
 * starts ItemDetailLoadTask for the id; without one it hides the loading panel instead. The detail
 * String fields are package-visible and are never assigned in this class.
 */
package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class Item_Detail extends Activity {
	String recordId;
	TextTransformer store;
	HttpRequester httpHelper;
	private TextView titleView;
	DrawerLayout drawerLayout;

	String netWeight;
	String model;

	String price;
	String brandName;
	String locationEn;
	String partNumber;
	String priceName;
	String partArea;
	String type;
	String descriptionFa;
	String countText;
	String descriptionEn;
	String locationFa;

	@SuppressLint("NewApi")
	public void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.custom_actionbar, null);
		titleView = (TextView) v.findViewById(R.id.Custom_Actionbar_Title);
		titleView.setText("جزئیات");

		actionBar.setCustomView(v);
		actionBar.setDisplayShowCustomEnabled(true);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		ImageView toggleView = (ImageView) v
				.findViewById(R.id.Custom_Actionbar_Menu);
		toggleView.setOnClickListener(new ItemDetailToggleClickListener(this));

		TableRow btn_Search_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.Search_tableRow);
		btn_Search_tableRow
				.setOnClickListener(new ItemDetailSearchClickListener(this));

		TableRow btn_Read_Brand_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.Update_tableRow);
		btn_Read_Brand_tableRow
				.setOnClickListener(new ItemDetailReadBrandClickListener(this));

		TableRow btn_About_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.About_tableRow);
		btn_About_tableRow.setOnClickListener(new ItemDetailAboutClickListener(
				this));

		TableRow btn_Exit = (TableRow) drawerLayout
				.findViewById(R.id.Exit_tableRow);
		btn_Exit.setOnClickListener(new ItemDetailExitClickListener(this));
	}

	/**
	 * Method that loads Items details
	 */
	public void loadDetails(String recordId) {

		// Get the item details
		Log.v("Android Spinner JSON Data Activity", recordId + "");

		// The record id goes to the task through its constructor, and execute gets an empty
		// argument array. A new task object is built on every call.
		new ItemDetailLoadTask(this, recordId).execute(new String[0]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connector_item_detail_notfication_navigation);
		setupActionBar();
		ImageView tryAgainView = (ImageView) findViewById(R.id.No_Internet_imageView1);
		// The retry listener is attached before the extras and network checks, so it is in place
		// on the offline path too.
		tryAgainView.setOnClickListener(new ItemDetailRetryClickListener(this));
		store = new TextTransformer();

		// Get the record id passed with the intent
		Bundle extras = getIntent().getExtras();

		// Without extras show a Toast and close the screen
		if (extras == null) {
			// Without extras the screen shows an error toast and closes, and recordId stays null.
			Toast.makeText(getApplicationContext(),
					" اطلاعات صحیح نمی باشد. بار دیگر تلاش کنید ", Toast.LENGTH_LONG)
					.show();
			finish();
		} else {

			// The extras must hold a non-null "Record_ID" string, because toString is called on
			// the value directly.
			recordId = extras.getString("Record_ID").toString();

			// Check the network state
			ConnectivityManager m = (ConnectivityManager) this
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// getActiveNetworkInfo returns null when no network is active, and the first test
			// below covers that case.
			NetworkInfo ni = m.getActiveNetworkInfo();

			// All three checks must pass before loading starts, so a network that is known but not
			// connected counts as offline.
			if (ni != null && ni.isAvailable() && ni.isConnected()) {
				findViewById(R.id.No_Interner).setVisibility(View.GONE);
				loadDetails(recordId);
			} else {
				// On the offline path the No_Interner panel stays visible next to the retry image,
				// and only the loading panel is hidden.
				findViewById(R.id.loadingPanel).setVisibility(View.GONE);
			}
		}
	}
}

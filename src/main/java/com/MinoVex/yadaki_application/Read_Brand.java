/*
 * Hosts the brand update screen. onCreate sets the layout, sets up the action bar and drawer,
 * finds the update button and status text, and creates the TextTransformer and
 * BrandDatabaseHelper. It asks the helper to create its database and prepares a ProgressDialog,
 * then gives the update button a NetworkCheckClickListener built around this activity. loadUpdates
 * starts a BrandSyncTask on this activity. The package-visible fields can be read by other classes
 * in the package, and clearState resets them.
 */
package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;

public class Read_Brand extends Activity {
	private Button updateButton;

	private TextView titleView;
	HttpRequester httpHelper;
	TextTransformer store;
	BrandDatabaseHelper dbHelper;
	ProgressDialog progressDialog;

	/**
	 * brandId, searchDescription and brandName are never set in this class; clearState only
	 * returns them to 0 and null.
	 */
	long brandId;
	String searchDescription;
	String brandName;

	TextView statusView;
	DrawerLayout drawerLayout;

	@SuppressLint("NewApi")
	public void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.custom_actionbar, null);
		titleView = (TextView) v.findViewById(R.id.Custom_Actionbar_Title);
		// The drawer and its rows are found through the content view, so setContentView must run
		// before this method.
		titleView.setText("به روز رسانی اطلاعات");
		actionBar.setCustomView(v);
		actionBar.setDisplayShowCustomEnabled(true);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		ImageView toggleView = (ImageView) v
				.findViewById(R.id.Custom_Actionbar_Menu);
		toggleView.setOnClickListener(new ReadBrandToggleClickListener(this));

		TableRow btn_Search_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.Search_tableRow);
		btn_Search_tableRow.setOnClickListener(new SearchOpenClickListener(
				this));

		TableRow btn_Read_Brand_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.Update_tableRow);
		btn_Read_Brand_tableRow
				.setOnClickListener(new ReadBrandOpenClickListener(this));

		TableRow btn_About_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.About_tableRow);
		btn_About_tableRow.setOnClickListener(new AboutOpenClickListener(this));

		TableRow btn_Exit = (TableRow) drawerLayout
				.findViewById(R.id.Exit_tableRow);
		btn_Exit.setOnClickListener(new ExitDialogClickListener(this));
	}

	/**
	 * Starts the background brand sync
	 */
	public void loadUpdates() {
		// Logs an empty message under this tag before starting the task.
		Log.v("Android Spinner JSON", "");
		// Put in background noninteractive mode
		new BrandSyncTask(this).execute(new String[0]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connector_read_brand_notfication_navigation);
		setupActionBar();
		this.updateButton = (Button) findViewById(R.id.Read_Brand_Update_Btn);
		statusView = (TextView) findViewById(R.id.Read_Brand_Status_TextView);
		this.store = new TextTransformer();
		this.dbHelper = new BrandDatabaseHelper(this);

		// An IOException from createDatabase is swallowed. The screen still finishes setting up,
		// and any later database use depends on whatever state the helper was left in.
		try {
			this.dbHelper.createDatabase();
		} catch (IOException ioe) {
		}

		// The dialog is only configured here and never shown in this class. The back key can
		// cancel it, but a touch outside cannot.
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.setCancelable(true);

		this.updateButton.setOnClickListener(new NetworkCheckClickListener(
				this));
	}

	/**
	 * Returns the three brand fields to 0 and null. It is package-private and final, so classes in
	 * this package can call it on this activity.
	 */
	final void clearState() {
		this.brandId = 0;
		this.brandName = null;
		this.searchDescription = null;
	}

}

/*
 * Shows a static screen inside a navigation drawer layout with a custom action bar. onCreate sets
 * the layout first and then calls setupActionBar. setupActionBar swaps the default title for an
 * inflated custom view and sets its text. It then gives the menu icon and each drawer row its own
 * listener, each built around this activity.
 */
package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

public class About extends Activity {

	private TextView titleView;
	DrawerLayout drawerLayout;

	@SuppressLint("NewApi")
	public void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		// The view is inflated with no parent because it is handed to the action bar as its custom
		// view, not added to this activity's hierarchy.
		View v = inflator.inflate(R.layout.custom_actionbar, null);
		titleView = (TextView) v.findViewById(R.id.Custom_Actionbar_Title);
		titleView.setText("درباره ما");

		actionBar.setCustomView(v);
		actionBar.setDisplayShowCustomEnabled(true);

		// The drawer is looked up in the activity's content, so setContentView must already have
		// run, or the row lookups below would fail on a null drawer.
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		ImageView toggleView = (ImageView) v
				.findViewById(R.id.Custom_Actionbar_Menu);
		toggleView.setOnClickListener(new AboutToggleClickListener(this));

		TableRow btn_Search_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.Search_tableRow);
		btn_Search_tableRow.setOnClickListener(new AboutToSearchClickListener(
				this));

		TableRow btn_Read_Brand_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.Update_tableRow);
		btn_Read_Brand_tableRow
				.setOnClickListener(new AboutReadBrandClickListener(this));

		TableRow btn_About_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.About_tableRow);
		btn_About_tableRow.setOnClickListener(new AboutSelfClickListener(this));

		TableRow btn_Exit = (TableRow) drawerLayout
				.findViewById(R.id.Exit_tableRow);
		btn_Exit.setOnClickListener(new AboutExitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setupActionBar, which finds the drawer and its rows in it.
		setContentView(R.layout.connector_about_notfication_navigation);
		setupActionBar();
	}
}

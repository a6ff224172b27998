/*
 * Runs the search screen and decides whether this device may use it. onCreate wires the action
 * bar, drawer and buttons, hides both update panels and counts the brands in the local database.
 * With no brands it shows the update panel and skips the license check. Otherwise the license
 * database must exist and have a row whose License column matches the two-step salted hash of the
 * device key; if not, the screen finishes and opens Register_License. showBrandDialog opens a list
 * dialog that loadBrandList fills from brands matching the filter text, filling brandIds and
 * brandNames in step. BrandItemClickListener receives the dialog. Pressing back asks the user to
 * confirm before leaving.
 */
package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class Search_Activity extends Activity {

	private TextView titleView;
	private Button searchButton;
	DrawerLayout drawerLayout;

	BrandDatabaseHelper dbHelper;
	private ListView brandListView;

	private LinearLayout brandSelectLayout;
	TextView brandNameView;
	private EditText brandFilterEdit;
	EditText partNumberEdit;
	EditText nameEdit;
	EditText descriptionEdit;

	/**
	 * The two lists are filled in the same loop, so index i in brandNames, as shown in the list
	 * view, matches index i in brandIds.
	 */
	ArrayList brandNames = new ArrayList();
	ArrayList brandIds = new ArrayList();
	/**
	 * Starts at 0, and clearState returns it to 0.
	 */
	Long selectedId = 0L;
	private Cursor licenseCursor;
	private LicenseDatabaseHelper licenseManager;
    private Sha1Hasher hashHelper;
	TextTransformer store;
	HttpRequester httpHelper;

	/**
	 * Same mapping as in Register_License. For example, 1776 - 1728 = 48, so '۰' becomes '0', and
	 * the ten code points 1776 to 1785 cover all Persian digits.
	 */
	final String toLatinDigits(String string) {
		// Replace the Persian digits (U+06F0..U+06F9) with ASCII digits
		for (int latins = 1776; latins < 1786; latins++) {
			string = string.replace((char) latins, (char) (latins - 1728));
		}

		return string;
	}

	/**
	 * Show Brands list
	 */
	final void showBrandDialog() {
		Dialog brandDialog = new Dialog(this);
		brandDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		brandDialog.setContentView(R.layout.brand_list_select_dialog);
		// brandListView must be set before loadBrandList runs, because that method sets its
		// adapter on this field.
		brandListView = (ListView) brandDialog
				.findViewById(R.id.customer_list_select_dialog_listview);

		loadBrandList();

		brandListView.setOnItemClickListener(new BrandItemClickListener(this,
				brandDialog));

		brandDialog.setCanceledOnTouchOutside(true);
		brandDialog.setCancelable(true);
		brandDialog.show();
	}

	/**
	 * Loads the brands matching the filter text into the list
	 */
	private void loadBrandList() {
		// The filter text is trimmed before the query, so leading and trailing spaces never reach
		// searchBrands.
		String query = this.brandFilterEdit.getText().toString().trim();

		this.dbHelper.openDatabase();

		Cursor cursor = this.dbHelper.searchBrands(query);

		// Both lists are cleared before refilling, so opening the dialog again never duplicates
		// entries.
		this.brandIds.clear();
		this.brandNames.clear();

		// The loop calls no moveToFirst, so it relies on searchBrands returning a cursor already
		// on its first row, or past the end when nothing matches.
		while (!cursor.isAfterLast()) {

			this.brandIds.add(cursor.getString(cursor
					.getColumnIndex("Brand_Id")));
			this.brandNames.add(cursor.getString(cursor
					.getColumnIndex("Brand_Name")));

			cursor.moveToNext();
		}

		// ArrayAdapter keeps a reference to brandNames itself, not a copy, so clearing the list
		// later also empties what the adapter holds.
		ArrayAdapter<ArrayList> ListviewAdapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, this.brandNames);
		this.brandListView.setAdapter(ListviewAdapter);

		// The cursor is closed before its database so no open cursor outlives the connection.
		cursor.close();
		this.dbHelper.closeDatabase();

	}

	/**
	 * Empties both lists and resets selectedId, but leaves any adapter already set on the list
	 * view in place.
	 */
	final void clearState() {
		this.brandIds.clear();
		this.brandNames.clear();
		this.selectedId = 0L;
	}

	private String getDeviceKey() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The id is trimmed and lower-cased before hashing, which makes the derived key depend on
		// this exact form.
		return tm.getDeviceId().toString().trim().toLowerCase();
	}

	/**
	 * Starts the background update of the brand data
	 */
	public void loadUpdates() {
		// Get the updates
		Log.v("Android Spinner JSON Data Activity",  "");

		// execute gets an empty argument array; the task receives the activity through its
		// constructor.
		new BrandUpdateTask(this).execute(new String[0]);
	}

	@SuppressLint("NewApi")
	public void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.custom_actionbar, null);
		titleView = (TextView) v.findViewById(R.id.Custom_Actionbar_Title);
		titleView.setText("جستجو");

		actionBar.setCustomView(v);
		actionBar.setDisplayShowCustomEnabled(true);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		ImageView toggleView = (ImageView) v
				.findViewById(R.id.Custom_Actionbar_Menu);
		toggleView.setOnClickListener(new ToggleClickListener(this));

		TableRow btn_Search_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.Search_tableRow);
		btn_Search_tableRow
				.setOnClickListener(new RestartSearchClickListener(this));

		TableRow btn_Read_Brand_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.Update_tableRow);
		btn_Read_Brand_tableRow
				.setOnClickListener(new ReadBrandClickListener(this));

		TableRow btn_About_tableRow = (TableRow) drawerLayout
				.findViewById(R.id.About_tableRow);
		btn_About_tableRow.setOnClickListener(new SearchToAboutClickListener(this));

		TableRow btn_Exit = (TableRow) drawerLayout
				.findViewById(R.id.Exit_tableRow);
		btn_Exit.setOnClickListener(new ExitClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// setCancelable(false) means only the Yes and No buttons close this dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(Search_Activity.this);
		builder.setTitle("خروج از برنامه");
		builder.setMessage("آیا میخواهید از برنامه خارج شوید؟")
				.setCancelable(false)
				.setPositiveButton("بله",
						new ExitAppListener(
								Search_Activity.this))
				.setNegativeButton("خیر",
						new DialogCancelListener(
								Search_Activity.this));

		AlertDialog alertDialogVariable = builder.create();

		alertDialogVariable.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connector_search_activity_notfication_navigation);
		setupActionBar();
		this.licenseManager = new LicenseDatabaseHelper(this);
		this.hashHelper = new Sha1Hasher();
		Button updateSoftButton = (Button) findViewById(R.id.Search_Activity_YesUpdate_Btn);
		updateSoftButton.setOnClickListener(new UpdateClickListener(this));

		Button siteButton = (Button) findViewById(R.id.Gomrokyar_Site_Btn);
		siteButton.setOnClickListener(new SiteButtonListener(this));
		Button telegramButton = (Button) findViewById(R.id.Gomrokyar_Telegram_Btn);
		telegramButton.setOnClickListener(new TelegramButtonListener(this));

		this.brandNameView = (TextView) findViewById(R.id.Search_Activity_select_Brand_name);
		this.brandFilterEdit = (EditText) findViewById(R.id.Search_Activity_select_Brand_Filter_EditText);
		this.partNumberEdit = (EditText) findViewById(R.id.Search_Activity_ParNumber_EditText);
		this.nameEdit = (EditText) findViewById(R.id.Search_Activity_Name_Gh_EditText);
		this.descriptionEdit = (EditText) findViewById(R.id.Search_Activity_More_Description_EditText);

		this.brandSelectLayout = (LinearLayout) findViewById(R.id.Search_Activity_select_Brand_Ln);
		brandSelectLayout.setOnClickListener(new BrandListClickListener(this));

		this.searchButton = (Button) findViewById(R.id.Search_Activity_Search_Btn);
		searchButton.requestFocus();
		searchButton.setOnClickListener(new SearchClickListener(this));
		// Both panels start hidden; the update panel is shown again below only when no brands are
		// stored.
		findViewById(R.id.UpdateSoftwere_Panel).setVisibility(View.GONE);
		findViewById(R.id.Update_Loading_Panel).setVisibility(View.GONE);

		this.store = new TextTransformer();

		this.dbHelper = new BrandDatabaseHelper(this);
		// An IOException from createDatabase is ignored, and the brand count is still read next.
		try {
			this.dbHelper.createDatabase();
		} catch (IOException ioe) {
		}

		this.dbHelper.openDatabase();
		int brandSql = this.dbHelper.getBrandCount();
		this.dbHelper.closeDatabase();

		// With zero brands, or a negative count, the license check is skipped completely and only
		// the update panel is shown.
		if (brandSql <= 0) 
			findViewById(R.id.UpdateSoftwere_Panel).setVisibility(View.VISIBLE);
		else {

			// check license manager
			if (!licenseManager.databaseExists()) {
				// finish() does not end onCreate, so the next line still runs: Register_License
				// opens and this screen closes.
				finish();
				startActivity(new Intent(this, Register_License.class));
			} else {
				licenseManager.openDatabase();
				this.licenseCursor = licenseManager.getLicenseCursor();

				// moveToFirst returning false means the license table has no rows. That is handled
				// like a missing database, plus an error toast.
				if (!this.licenseCursor.moveToFirst()){
					finish();
					Toast.makeText(getApplicationContext(), "شما مجوز استفاده از این نرم افزار را ندارید",
							Toast.LENGTH_LONG).show();
					startActivity(new Intent(this, Register_License.class));
					licenseManager.closeDatabase();
				}
				else{

					// existKey is hash(hash(deviceKey + first salt) + second salt). If hashing
					// throws, it keeps "" or the first-round value, and the comparison below then
					// fails.
					String deviceKey = getDeviceKey();
					String existKey = "";

					try {
						existKey = this.hashHelper.hash(deviceKey + "YOUR_LICENSE_SALT_1");
						existKey = this.hashHelper.hash(existKey+"YOUR_LICENSE_SALT_2");
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					// The cursor is on its first row after moveToFirst, so this reads the first
					// stored license.
					String sqlKey = licenseCursor.getString(
					licenseCursor.getColumnIndex("License")).toString();
					licenseManager.closeDatabase();

					// The stored license must match the hash of this device's id
					if(!sqlKey.trim().toLowerCase()
							.equals(existKey.trim().toLowerCase())){
						finish();
						Toast.makeText(getApplicationContext(), "شما مجوز استفاده از این نرم افزار را ندارید",
								Toast.LENGTH_LONG).show();
						startActivity(new Intent(this, Register_License.class));
					}
				}
			}

		}
	}
}

/*
 * Registers a license key for this device and asks a remote license service about the device.
 * onCreate sets the layout and creates the license database helper and Sha1Hasher. It lifts the
 * StrictMode thread checks, reads the device id and derives hashedKey from it with two salted
 * hashing rounds. It then attaches the check and register listeners and sets up an action bar with
 * no drawer. isLicensed and registerLicense each build a URL that carries the device id, call
 * HttpRequester.request with 1, parse the "FinalResult" array and read only the first element's
 * "Result". isLicensed turns that value into a boolean; registerLicense returns it as a string, or
 * "0" on any failure.
 */
package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Register_License extends Activity {

	private Button registerButton;
	private Button checkButton;
	EditText licenseEdit;
	private TextView titleView;
	private HttpRequester httpHelper;
    private Sha1Hasher hashHelper;

    Dialog progressDialog;
	LicenseDatabaseHelper licenseManager;
	String licenseKey;
	private String hashedImei;
	String hashedKey="";

	/**
	 * Maps each Persian digit to its ASCII digit. For example, 1776 is U+06F0, and 1776 - 1728 =
	 * 48, which is '0', so "۱۲" becomes "12". The loop covers the ten code points 1776 to 1785 and
	 * leaves every other character unchanged. A null argument throws on the first replace call.
	 */
	final String toLatinDigits(String string) {
		// Replace the Persian digits (U+06F0..U+06F9) with ASCII digits
		for (int latins = 1776; latins < 1786; latins++) {
			string = string.replace((char) latins, (char) (latins - 1728));
		}

		return string;
	}

    private String getImei(){
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId().toString();
    }

    /**
     * Gives true only when the first element of the server's "FinalResult" array has a "Result"
     * equal to "51". A null response, malformed JSON, a missing array, an empty array or an
     * exception all give false.
     */
    final boolean isLicensed(){
        // Ask the license server about this device's IMEI
        String url = "http://licenses.example/licenseManager.svc/Checkunlicensed/MobileImei?user=YOUR_API_USER&pass=YOUR_API_PASSWORD&product_Code=YOUR_PRODUCT_CODE&PhoneImei="
                + getImei().trim();
        this.httpHelper = new HttpRequester();

        // False is the default, so every path that sets nothing still reports the device as not
        // licensed.
        boolean cloudChecker = false;
        String apiResult = this.httpHelper.request(url, 1);
        if (apiResult != null) {
            JSONObject jObject;
            try {
                jObject = new JSONObject(apiResult);
                JSONArray jArray = (JSONArray) jObject.getJSONArray("FinalResult");

                // Both branches of the inner try end in break, so only element 0 is ever examined.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject obj = jArray.getJSONObject(i);
                    try {
                        // Only the exact string "51" gives true; for example, "51 " or "051" gives
                        // false.
                        if (new String(obj.getString("Result")
                                .getBytes("utf-8")).equals("51")) {
                            cloudChecker = true;
                        }
                        else
                            cloudChecker = false;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        cloudChecker = false;
                        break;
                    }
                }
            } catch (JSONException e) {
                cloudChecker = false;
            }

        } else {
            cloudChecker = false;
        }
        return cloudChecker;
    }

    /**
     * Each call makes a new Dialog and replaces the field. Neither the back key nor an outside
     * touch can cancel it, so code that shows it must also dismiss it.
     */
    final void showProgressDialog(){
        this.progressDialog = new Dialog(this);
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setContentView(R.layout.process_dialog);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    /**
     * Returns the "Result" string of the first "FinalResult" element unchanged. A null response,
     * bad JSON, an empty array or a read error all give "0", so callers cannot tell "0" from the
     * server apart from a failure.
     */
    final String registerLicense(){

        String deviceKey = getImei();
        // String.valueOf turns a null licenseKey into the text "null" instead of throwing.
        String encodedLicense = String.valueOf(this.licenseKey);
        try {
            // Encode the typed key so it cannot add query parameters
            encodedLicense = URLEncoder.encode(encodedLicense, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://licenses.example/licenseManager.svc/RegisterORCheck/ROCLicense?user=YOUR_API_USER&pass=YOUR_API_PASSWORD&product_Code=YOUR_PRODUCT_CODE&license="
                + encodedLicense
                + "&PhoneImei="
                + deviceKey + "&operation=register";
        this.httpHelper = new HttpRequester();

        // "0" stands for failure and is the value kept when nothing is parsed.
        String licenseResponse = "0";
        String apiResult = this.httpHelper.request(url, 1);
        if (apiResult != null) {
            JSONObject jObject;
            try {
                jObject = new JSONObject(apiResult);
                JSONArray jArray = (JSONArray) jObject
                        .getJSONArray("FinalResult");

                // The break in both branches means only element 0 counts.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject obj = jArray.getJSONObject(i);

                    try {
                        String result = new String(obj.getString("Result")
                                .getBytes("utf-8"));

                        licenseResponse = result;
                        break;
                    } catch (Exception e) {
                        licenseResponse = "0";
                        break;
                    }
                }
            } catch (JSONException e) {
                licenseResponse = "0";
            }
        } else {
            licenseResponse = "0";
        }

        return licenseResponse;
    }

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_license);

		this.licenseManager = new LicenseDatabaseHelper(this);

		this.hashHelper = new Sha1Hasher();
		// permitAll lifts StrictMode's checks for this thread, so a network call made on the main
		// thread here does not throw NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		licenseEdit = (EditText) findViewById(R.id.register_license_text);
		registerButton = (Button) findViewById(R.id.Register_License_btn);
		checkButton = (Button) findViewById(R.id.check_License_btn);
		// hashedImei gets getImei()'s value unchanged; the hashing happens into hashedKey below.
		this.hashedImei = getImei();

        this.hashedKey = "";
        try {
            // A two-step chain: the first hash covers the id plus the first salt, and the second
            // covers that result plus the second salt. Search_Activity builds the same chain from
            // its device key and compares it with the stored License column. If hashing throws,
            // hashedKey keeps "" or the first-round value.
            this.hashedKey = this.hashHelper.hash(this.hashedImei + "YOUR_LICENSE_SALT_1");
            this.hashedKey = this.hashHelper.hash(this.hashedKey+"YOUR_LICENSE_SALT_2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

		checkButton.setOnClickListener(new LicenseCheckClickListener( this));

		registerButton.setOnClickListener(new RegisterCodeClickListener( this));

		// This screen uses custom_actionbar2 and finds no drawer, so it has no menu listeners.
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.custom_actionbar2, null);
		titleView = (TextView) v.findViewById(R.id.Custom_Actionbar_Title2);
		titleView.setText("فعال سازی برنامه");

		actionBar.setCustomView(v);
		actionBar.setDisplayShowCustomEnabled(true);
	}

}

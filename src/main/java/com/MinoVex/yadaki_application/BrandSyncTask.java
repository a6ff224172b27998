/*
 * Refreshes the local brands table from a server list for a Read_Brand screen, as an AsyncTask
 * whose callbacks write into that screen's fields. onPreExecute shows the progress dialog and
 * makes sure the database exists. doInBackground hands off to fetchBrands, which posts the stored
 * username and password, parses the BrandListResult array and rewrites the brands table. Then
 * onPostExecute reports success through onSyncFinished, or, after cancel, onCancelled reports
 * failure. The task uses the activity's store, dbHelper, progressDialog and statusView, so these
 * must be set before execute.
 */
package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrandSyncTask extends AsyncTask
{
  final Read_Brand activity;
  
  BrandSyncTask(Read_Brand paramRead_Brand)
  {
    this.activity = paramRead_Brand;
  }
  
    @SuppressLint({"NewApi"})
    protected String fetchBrands(String... paramVarArgs) {
        // Lifts the StrictMode restrictions for the current thread, so the request and database
        // writes below are not stopped by the thread policy.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("Username", activity.store.getUsername()));
        params.add(new BasicNameValuePair("Password", activity.store.getPassword()));
        String brandListUrl = activity.store.getBrandListUrl();
        activity.httpHelper = new HttpRequester();
        String responseJson = activity.httpHelper.request(brandListUrl, 2, params);
        // A null response or malformed JSON cancels the task: the old brands stay and onCancelled
        // shows the failure message.
        if (responseJson != null) {
            try {
                // The response must be a JSON object holding a BrandListResult array. If parsing
                // throws here, nothing has been cleared yet, because the clearing comes after this
                // line.
                JSONArray brandsArray = new JSONObject(responseJson).getJSONArray("BrandListResult");
                activity.dbHelper.openDatabase();
                // Old rows are removed only once the new list has parsed. An empty array leaves
                // the table empty.
                activity.dbHelper.clearBrands();
                activity.dbHelper.closeDatabase();
                for (int i = 0; i < brandsArray.length(); i++) {
                    JSONObject brandItem = brandsArray.getJSONObject(i);
                    // A record that fails to parse or insert is logged and skipped, and the loop
                    // goes on to the next one, so the table can end with fewer rows than the
                    // array.
                    try {
                        // Record_ID must be numeric text: "42" becomes 42L, and a non-number
                        // throws into the catch below.
                        activity.brandId = Long.parseLong(new String(brandItem.getString("Record_ID").getBytes("utf-8")));
                        activity.brandName = new String(brandItem.getString("Brand_Name").getBytes("utf-8"));
                        activity.searchDescription = new String(brandItem.getString("Search_Description").getBytes("utf-8"));
                        activity.dbHelper.openDatabase();
                        // After the loop, brandId, brandName and searchDescription hold the values
                        // of the last record processed.
                        activity.dbHelper.insertBrand(activity.brandId, activity.brandName, activity.searchDescription);
                        activity.dbHelper.closeDatabase();
                    } catch (Exception parseError) {
                        parseError.printStackTrace();
                    }
                }
            } catch (JSONException jsonError) {
                jsonError.printStackTrace();
                cancel(false);
            }
        } else {
            cancel(false);
        }
        // The empty string reaches onPostExecute only if the task was not cancelled. After
        // cancel(false), AsyncTask calls onCancelled instead.
        return "";
    }

  protected void onSyncFinished(String paramString)
  {
    activity.progressDialog.dismiss();
    activity.statusView.setText("اطلاعات با موفقیت به روز رسانی شد");
    Toast.makeText(activity.getApplicationContext(), "اطلاعات با موفقیت به روز رسانی شد", Toast.LENGTH_LONG).show();
    // Runs only on the success path, not after a cancel.
    activity.clearState();
  }
  
  @SuppressLint({"NewApi"})
  protected Object doInBackground(Object[] paramArrayOfObject)
  {
    // AsyncTask passes the execute arguments as an Object array, and fetchBrands does not read
    // them.
    return fetchBrands((String[])paramArrayOfObject);
  }
  
  protected void onCancelled()
  {
    activity.progressDialog.dismiss();
    activity.statusView.setText("متاسفانه اطلاعات به روز رسانی نشد ... دوباره امتحان کنید");
    Toast.makeText(activity.getApplicationContext(), "متاسفانه اطلاعات به درستی به روز رسانی نشد. دوباره امتحان کنید", Toast.LENGTH_LONG).show();
  }
  
  protected void onPostExecute(Object paramObject)
  {
    onSyncFinished((String)paramObject);
  }
  
  protected void onPreExecute()
  {
    activity.statusView.setText("درحال بروز رسانی اطلاعات ... منتظر بمانید");
    activity.progressDialog.setMessage("به روز رسانی اطلاعات ... لطفا صبور باشید و از صفحه خارج نشوید");
    activity.progressDialog.show();
    // Runs on the UI thread before the background work, so the database exists before any insert.
    // The old brands are cleared in fetchBrands, once the new list has arrived.
    activity.dbHelper.openDatabase();
    try {
      activity.dbHelper.createDatabase();
    } catch (IOException ioe) {
    }
    activity.dbHelper.closeDatabase();
  }
}

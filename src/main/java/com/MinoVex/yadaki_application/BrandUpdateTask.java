package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes the local brand table. Once the brand list has arrived, the background step empties the
 * table and refills it row by row, and onPostExecute hides the loading panel and shows the toast.
 */
class BrandUpdateTask extends AsyncTask {
    final Search_Activity activity;

    BrandUpdateTask(Search_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    protected String fetchBrands(String... args) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        String url;
        ArrayList<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("Username", activity.store.getUsername()));
        data.add(new BasicNameValuePair("Password", activity.store.getPassword()));
        url=activity.store.getBrandListUrl();
        activity.httpHelper=new HttpRequester();
        // A null result or an answer without the list cancels the task: the table keeps its brands
        // and onCancelled reports the failure.
        String resultJSONString= activity.httpHelper.request(url,2,data);
        if(resultJSONString != null)
        {
            try{
                JSONObject resultObject =new JSONObject(resultJSONString);
                JSONArray result= resultObject.getJSONArray("BrandListResult");
                //clear all data before update
                activity.dbHelper.openDatabase();
                activity.dbHelper.clearBrands();
                activity.dbHelper.closeDatabase();
                JSONObject row;
                for(int i=0;i<result.length();i++){
                    row=result.getJSONObject(i);
                    // Each row has its own try, so a missing field or a non-numeric Record_ID
                    // drops only that row and the loop goes on.
                    try {
                        String idString = new String(row.getString("Record_ID").getBytes("utf-8"));
                        String brandName = new String(row.getString("Brand_Name").getBytes("utf-8"));
                        String searchDesc = new String(row.getString("Search_Description").getBytes("utf-8"));
                        long concreteId = Long.parseLong(idString);
                        //adding the brand to the local database
                        activity.dbHelper.openDatabase();
                        activity.dbHelper.insertBrand(concreteId, brandName, searchDesc);
                        activity.dbHelper.closeDatabase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch(JSONException e){
                e.printStackTrace();
                cancel(false);
            }
        }
        else
            cancel(false);
        // The return value is ignored by showUpdateResult, so success is reported whenever the
        // list arrived, even with no rows inserted.
        return "";
    }

    protected void showUpdateResult(String result)
    {
        activity.findViewById(R.id.Update_Loading_Panel).setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0634\u062f", Toast.LENGTH_LONG).show();
        activity.clearState();
    }

    @Override
    protected void onPreExecute()
    {
    }

    @Override
    @SuppressLint("NewApi")
    protected Object doInBackground(Object[] params) {
        // The cast needs callers to execute with a String[], for example new String[0]. Any other
        // array type fails here.
        return this.fetchBrands((String[])params);
    }

    @Override
    protected void onCancelled() {
        // On cancel the update button panel comes back and a failure toast replaces the success
        // one.
        activity.findViewById(R.id.Update_Loading_Panel).setVisibility(View.GONE);
        activity.findViewById(R.id.UpdateSoftwere_Panel).setVisibility(View.VISIBLE);
        Toast.makeText(activity.getApplicationContext(), "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPostExecute(Object o) {
        this.showUpdateResult((String) o);
    }
}

/*
 * Downloads one page of search results and appends them to the result screen. On the worker
 * thread, fetchPage posts the page number with the credentials and search fields. It parses each
 * returned row into a SearchResultItem and keeps it in this task's own list. showPage then runs on
 * the UI thread: it hides the spinner, adds those rows to both the activity's results and the
 * adapter, and calls resetPaging. A null response or unreadable JSON leaves the list empty, so
 * showPage still runs and only resets paging.
 */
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

class SearchPageTask extends AsyncTask {
    final Search_Result_Activity activity;
    /**
     * Page number sent as the PageNumber field, as a decimal string.
     */
    private int pageNumber;
    /**
     * Rows parsed on the worker thread; only showPage, on the UI thread, touches the activity's
     * lists.
     */
    private final ArrayList<SearchResultItem> rows = new ArrayList<>();

    public SearchPageTask(Search_Result_Activity activity, int pageNumber) {
        this.activity = activity;
        this.pageNumber = pageNumber;
    }

    @SuppressLint("NewApi")
    protected String fetchPage(String... args) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        String url;
        ArrayList<NameValuePair> data = new ArrayList<>();
        // PageNumber comes first; the other six fields are the same ones the count request sends.
        data.add(new BasicNameValuePair("PageNumber", (this.pageNumber + "")));
        data.add(new BasicNameValuePair("Username", activity.searchHelper.getUsername()));
        data.add(new BasicNameValuePair("Password", activity.searchHelper.getPassword()));
        data.add(new BasicNameValuePair("Brand_Id", activity.brandId));
        data.add(new BasicNameValuePair("Part_Number", activity.partNumber));
        data.add(new BasicNameValuePair("Des_Fa_Eng", activity.productName));
        data.add(new BasicNameValuePair("More_Description", activity.moreDescription));

        url= activity.searchHelper.getSearchListUrl();
        activity.searchClient =new HttpRequester();
        String resultJSONString= activity.searchClient.request(url,2,data);
        if(resultJSONString != null)
        {
            try{
                JSONObject resultObject =new JSONObject(resultJSONString);
                JSONArray result= resultObject.getJSONArray("SearchedListResult");
                JSONObject row;
                // Each row is handled on its own, so a failing row is skipped and the rest still
                // load.
                for(int i=0;i<result.length();i++){
                    row=result.getJSONObject(i);
                    try {
                        String recordId = new String(row.getString("Record_ID").getBytes("utf-8"));
                        String partNumber = new String(row.getString("Part_Number").getBytes("utf-8"));
                        String price = new String(row.getString("price").getBytes("utf-8"));
                        String descFa = new String(row.getString("des_Fa").getBytes("utf-8"));
                        String descEng = new String(row.getString("Des_Eng").getBytes("utf-8"));
                        String brandName = new String(row.getString("Brand_Name").getBytes("utf-8"));

                        //adding the result item to the list
                        activity.resultOffset += 1;
                        // resultOffset has already grown by one here, so a non-numeric Record_ID
                        // makes parseLong throw after the row was counted, and the row is never
                        // added.
                        SearchResultItem temp = new SearchResultItem();
                        temp.id = Long.parseLong(recordId);
                        // The text fields are trimmed, and price is kept as a string.
                        temp.partNumber = partNumber.trim();
                        temp.descriptionFa = descFa.trim();
                        temp.descriptionEn = descEng.trim();
                        temp.brandName = brandName.trim();
                        temp.price = price.trim();
                        // The rows reach the list on the UI thread, in showPage.
                        rows.add(temp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Ignores the result string and appends rows in server order, each to results and to the
     * adapter, before resetPaging runs.
     */
    protected void showPage(String result) {
        activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        for (SearchResultItem temp : rows) {
            activity.results.add(temp);
            activity.adapter.addItem(temp);
        }
        activity.resetPaging();
    }

    @Override
    @SuppressLint("NewApi")
    protected Object doInBackground(Object[] params) {
        return this.fetchPage((String[]) params);
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * fetchPage never cancels, so this runs only after an outside cancel, and rows fetched so far
     * are not shown.
     */
    @Override
    protected void onCancelled() {
        activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPostExecute(Object o) {
        this.showPage((String) o);
    }
}

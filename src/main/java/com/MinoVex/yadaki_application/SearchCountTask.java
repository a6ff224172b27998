/*
 * Fetches how many search results match the activity's criteria, turns that into a page count and
 * then starts loading the list. onPreExecute hides both no-internet panels. doInBackground posts
 * the credentials and search fields and writes totalCount and pageCount straight into the
 * activity. onPostExecute shows the count and, when it is above zero, adds the footer and loads
 * the activity's current page. A null response or unreadable JSON sets both counts to zero without
 * cancelling the task.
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

class SearchCountTask extends AsyncTask {
    /**
     * Screen whose search fields are sent and whose counts, views and client this task writes.
     */
    final Search_Result_Activity activity;
    SearchCountTask(Search_Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute()
    {
        activity.findViewById(R.id.No_Interner).setVisibility(View.GONE);
        activity.findViewById(R.id.No_Internet_Mini).setVisibility(View.GONE);
    }

    /**
     * Runs on the worker thread and does not read args; the empty return is a placeholder, since
     * the results travel through the activity's fields.
     */
    @SuppressLint("NewApi")
    protected String fetchCount(String... args) {
        // Permits every operation on the current worker thread, including the synchronous network
        // request below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        String url;
        ArrayList<NameValuePair> data = new ArrayList<>();

        data.add(new BasicNameValuePair("Username", activity.searchHelper.getUsername()));
        data.add(new BasicNameValuePair("Password", activity.searchHelper.getPassword()));
        data.add(new BasicNameValuePair("Brand_Id", activity.brandId));
        data.add(new BasicNameValuePair("Part_Number", activity.partNumber));
        data.add(new BasicNameValuePair("Des_Fa_Eng", activity.productName));
        data.add(new BasicNameValuePair("More_Description", activity.moreDescription));

        url= activity.searchHelper.getSearchCountUrl();
        // Each run replaces the activity's previous client with a new one.
        activity.searchClient =new HttpRequester();
        String resultJSONString= activity.searchClient.request(url,2,data);
        if(resultJSONString != null)
        {
            try{
                JSONObject resultObject =new JSONObject(resultJSONString);
                JSONArray result= resultObject.getJSONArray("Search_Info_Count_Result");
                // An empty array skips the loop, so totalCount and pageCount keep whatever a
                // previous run set.
                JSONObject row;
                // Each row overwrites totalCount and pageCount, so only the last row's count
                // survives.
                for(int i=0;i<result.length();i++){
                    row=result.getJSONObject(i);
                    try {
                        String count = new String(row.getString("count").getBytes("utf-8"));
                        // Whitespace is trimmed before parsing; a non-numeric count throws and is
                        // handled below as zero.
                        activity.totalCount = Integer.parseInt(count.trim());
                        activity.pageCount=0;
                        // pages of 100 results, rounded up
                        if (activity.totalCount > 1) {
                            // Worked numbers: 250 gives 250 / 100 = 2, and 200 < 250 adds one, so
                            // 3 pages; 100 gives exactly 1; any count below 100, including 1,
                            // gives 0 pages.
                            if (activity.totalCount < 100)
                                activity.pageCount = 0;
                            else {
                                activity.pageCount = activity.totalCount / 100;
                                if ((activity.pageCount) * 100 < activity.totalCount) {
                                    activity.pageCount += 1;
                                }
                            }
                        }
                        else
                            activity.pageCount=0;
                    } catch (Exception e) {
                        // Any failure in a row, from a missing key to a bad number, zeroes both
                        // counts.
                        e.printStackTrace();
                        activity.totalCount = 0;
                        activity.pageCount=0;
                    }
                }
            }catch(JSONException e){
                // A response that is not JSON or lacks the Search_Info_Count_Result array also
                // counts as no results.
                activity.totalCount = 0;
                activity.pageCount=0;
            }
        }
        else
        {
            activity.totalCount = 0;
            activity.pageCount=0;
        }
        return "";
    }

    /**
     * Runs on the UI thread after fetchCount; it ignores the result argument and reads only the
     * activity's fields.
     */
    protected void showCount(String result)
    {
        activity.resultCountView.setText("\u062a\u0639\u062f\u0627\u062f : " + activity.totalCount);
        // A positive count adds the footer and then loads the current page; zero shows a toast and
        // hides the spinner instead.
        if(activity.totalCount > 0) {
            activity.listView.addFooterView(activity.footerView);
            activity.loadPage(activity.page);
        } else {
            Toast.makeText(activity.getApplicationContext(), "\u0647\u06cc\u0686 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u0628\u0631\u0627\u06cc \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", Toast.LENGTH_LONG).show();
            activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected Object doInBackground(Object[] params) {
        // execute(new String[0]) passes a String[], so the varargs array arrives as that same
        // array and the cast succeeds.
        return this.fetchCount((String[])params);
    }

    /**
     * fetchCount never cancels, so this runs only when the task is cancelled from outside; it
     * resets both counts, shows zero and shows a toast.
     */
    @Override
    protected void onCancelled() {
        activity.totalCount = 0;
        activity.pageCount=0;
        activity.resultCountView.setText("\u062a\u0639\u062f\u0627\u062f : " + activity.totalCount);
        activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPostExecute(Object o)
    {
        this.showCount((String) o);
    }

}

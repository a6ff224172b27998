/*
 * Loads one item's details in the background and shows them on the Item_Detail screen. The worker
 * step posts the record id and the store's username and password to the store's detail URL through
 * HttpRequester with method 2, which is a POST. It then copies the fields of each object in the
 * "ItemDetailResult" JSON array into the activity's public fields. Any parse failure, or a
 * countText that is still unset, cancels the task. AsyncTask then runs onCancelled instead of
 * onPostExecute, and the screen shows an error toast and closes. Otherwise showItemDetails joins
 * the fields into one block of text for the detail TextView.
 */
package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ItemDetailLoadTask extends AsyncTask {

    final Item_Detail itemDetail;

    /**
     * This id is used as the Record_Id post parameter. The varargs passed to execute are not read.
     */
    private String recordId;

    public ItemDetailLoadTask(Item_Detail itemDetail, String recordId) {
        super();
        this.itemDetail = itemDetail;
        this.recordId = recordId;
    }

    protected void onPreExecute() {

    }

    @SuppressLint("NewApi")
    protected String fetchItemDetails(final String... params) {
        // This drops the StrictMode thread-policy checks for the thread that makes the network
        // call.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        final List postParams = new ArrayList();
        postParams.add(new BasicNameValuePair("Record_Id", recordId));
        postParams.add(new BasicNameValuePair("Username", itemDetail.store
                .getUsername()));
        postParams.add(new BasicNameValuePair("Password", itemDetail.store
                .getPassword()));
        String url = itemDetail.store.getItemDetailUrl();
        // A new requester is stored on the activity each time the task runs.
        itemDetail.httpHelper = new HttpRequester();
        // 2 selects POST in HttpRequester, so the three pairs go as a form body. A null result
        // skips parsing.
        String json = itemDetail.httpHelper.request(url, 2, postParams);
        try {
            if (json != null) {
                JSONObject jsonResponse = new JSONObject(json);
                JSONArray detailArray = jsonResponse
                        .getJSONArray("ItemDetailResult");
                // Every object in the array writes the same fields, so when there is more than
                // one, the last object's values win.
                for (int i = 0; detailArray.length() > i; i++) {
                    JSONObject object = detailArray.getJSONObject(i);
                    try {
                        itemDetail.partNumber = new String(object.getString("Part_Number").getBytes("utf-8"));
                        itemDetail.descriptionFa = new String(object.getString("des_Fa").getBytes("utf-8"));
                        itemDetail.descriptionEn = new String(object.getString("Des_Eng").getBytes("utf-8"));
                        itemDetail.brandName = new String(object.getString("Brand_Name").getBytes("utf-8"));
                        itemDetail.priceName = new String(object.getString("price_Name").getBytes("utf-8"));
                        itemDetail.price = new String(object.getString("price").getBytes("utf-8"));
                        itemDetail.type = new String(object.getString("Type").getBytes("utf-8"));
                        itemDetail.netWeight = new String(object.getString("net_weight").getBytes("utf-8"));
                        itemDetail.model = new String(object.getString("Model").getBytes("utf-8"));
                        itemDetail.partArea = new String(object.getString("Part_Area").getBytes("utf-8"));
                        itemDetail.locationEn = new String(object.getString("Location_Eng").getBytes("utf-8"));
                        itemDetail.locationFa = new String(object.getString("Location_Fa").getBytes("utf-8"));
                        // countText is assigned last, so once it is set, every field above it in
                        // the same object has been assigned.
                        itemDetail.countText = new String(object.getString("count_Str").getBytes("utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // cancel(false) does not interrupt the thread. It only ensures onCancelled
                        // runs in place of onPostExecute once this method returns.
                        cancel(false);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            cancel(false);
        }
        // No answer, or no record in it, leaves the fields unset: onCancelled reports it.
        if (itemDetail.countText == null) {
            cancel(false);
        }

        // The return value is only cast and passed on to showItemDetails.
        return "";
    }

    @SuppressLint("NewApi")
    protected Object doInBackground(final Object[] args) {
        // AsyncTask is used raw here, so the Object arguments are cast to String[] before they are
        // forwarded.
        return fetchItemDetails((String[]) args);
    }

    /**
     * This runs on the UI thread when cancel was called during the fetch. It removes the spinner,
     * shows a failure toast and finishes the detail screen.
     */
    protected void onCancelled() {
        itemDetail.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        Toast.makeText(itemDetail.getApplicationContext(),
                "متاسفانه اطلاعات به درستی بارگذاری نشد. دوباره امتحان کنید",
                Toast.LENGTH_LONG).show();
        itemDetail.finish();
    }

    protected void onPostExecute(final Object result) {
        showItemDetails((String) result);
    }

    /**
     * Runs on the UI thread. It hides the spinner and builds the text in a fixed order: brand,
     * part number, Persian and English names, model, count, price line, weight, area and both
     * locations.
     */
    protected void showItemDetails(String result) {
        itemDetail.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        String detail = "";

        TextView Item_Detail_TextView = (TextView) itemDetail
                .findViewById(R.id.Item_Detail_TextView);

        detail += itemDetail.brandName + "\n \n";

        detail = detail + "پارت نامبر : " + itemDetail.partNumber + "\n"
                + " \n";

        detail = detail + "نام قطعه : \n \n" + itemDetail.descriptionFa + "\n" + " \n"
                + itemDetail.descriptionEn + "\n" + " \n";

        // Fields are trimmed without null checks. This method runs only when countText was set,
        // which means the earlier fields of that object were assigned too.
        if (!itemDetail.model.trim().equals("")) {
            detail = detail
                    + ""
                    + itemDetail.model
                    + "\n"
                    + " \n";
        }

        // The count shows only when it is not blank, "0" or "1". For example "4" is printed, while
        // "1" is left out.
        if (!itemDetail.countText.trim().equals("")
                && !itemDetail.countText.trim().equals("0")
                && !itemDetail.countText.trim().equals("1")) {
            detail = detail + "" + itemDetail.countText + "\n" + " \n";
        }

        // The price line stays open here. With price "1200" and priceName "P", an empty type gives
        // "1200 (P) \n \n", and type "T" gives "1200 (P - T) \n \n".
        detail = detail + "" + itemDetail.price + " ("
                + itemDetail.priceName;

        if (!itemDetail.type.trim().equals("")) {
            detail = detail + " - " + itemDetail.type + ") \n \n";
        } else {
            detail = detail + ") \n \n";
        }

        // Each of the remaining lines is added only when its field has text after trimming.
        if (!itemDetail.netWeight.trim().equals("")) {
            detail = detail + "وزن خالص : " + itemDetail.netWeight + "\n";
        }

        if (!itemDetail.partArea.trim().equals("")) {
            detail = detail + "Part_Area : " + itemDetail.partArea + "\n";
        }

        if (!itemDetail.locationFa.trim().equals("")) {
            detail = detail + "محل قرار گیری فارسی : " + itemDetail.locationFa + "\n";
        }

        if (!itemDetail.locationEn.trim().equals("")) {
            detail = detail + "محل قرار گیری انگلیسی : " + itemDetail.locationEn + "\n";
        }

        Item_Detail_TextView.setText(detail);

    }

}

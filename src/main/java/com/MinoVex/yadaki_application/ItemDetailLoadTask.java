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
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        final List postParams = new ArrayList();
        postParams.add(new BasicNameValuePair("Record_Id", recordId));
        postParams.add(new BasicNameValuePair("Username", itemDetail.store
                .getUsername()));
        postParams.add(new BasicNameValuePair("Password", itemDetail.store
                .getPassword()));
        String getUrl = itemDetail.store.getTextAsString();
        itemDetail.httpHelper = new HttpRequester();
        String json = itemDetail.httpHelper.request(getUrl, 2, postParams);
        try {
            if (json != null) {
                JSONObject jsonResponse = new JSONObject(json);
                JSONArray countriesArray = jsonResponse
                        .getJSONArray("ItemDetailResult");
                for (int i = 0; countriesArray.length() > i; i++) {
                    JSONObject object = countriesArray.getJSONObject(i);
                    try {
                        itemDetail.partNumber = new String(object.getString("Part_Number").getBytes("utf-8"));
                        itemDetail.brandId = new String(object.getString("des_Fa").getBytes("utf-8"));
                        itemDetail.brandName = new String(object.getString("Des_Eng").getBytes("utf-8"));
                        itemDetail.description = new String(object.getString("Brand_Name").getBytes("utf-8"));
                        itemDetail.price = new String(object.getString("price_Name").getBytes("utf-8"));
                        itemDetail.itemName = new String(object.getString("price").getBytes("utf-8"));
                        itemDetail.imageUrl = new String(object.getString("Type").getBytes("utf-8"));
                        itemDetail.code = new String(object.getString("net_weight").getBytes("utf-8"));
                        itemDetail.status = new String(object.getString("Model").getBytes("utf-8"));
                        itemDetail.date = new String(object.getString("Part_Area").getBytes("utf-8"));
                        itemDetail.version = new String(object.getString("Location_Eng").getBytes("utf-8"));
                        itemDetail.type = new String(object.getString("Location_Fa").getBytes("utf-8"));
                        itemDetail.link = new String(object.getString("count_Str").getBytes("utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        cancel(false);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            cancel(false);
        }
        // No answer, or no record in it, leaves the fields unset: onCancelled reports it.
        if (itemDetail.link == null) {
            cancel(false);
        }

        return "";
    }

    @SuppressLint("NewApi")
    protected Object doInBackground(final Object[] args) {
        return fetchItemDetails((String[]) args);
    }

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

    protected void showItemDetails(String result) {
        itemDetail.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        String detail = "";

        TextView Item_Detail_TextView = (TextView) itemDetail
                .findViewById(R.id.Item_Detail_TextView);

        detail += itemDetail.description + "\n \n";

        detail = detail + "پارت نامبر : " + itemDetail.partNumber + "\n"
                + " \n";

        detail = detail + "نام قطعه : \n \n" + itemDetail.brandId + "\n" + " \n"
                + itemDetail.brandName + "\n" + " \n";

        if (!itemDetail.status.trim().equals("")) {
            detail = detail
                    + ""
                    + itemDetail.status
                    + "\n"
                    + " \n";
        }

        if (!itemDetail.link.trim().equals("")
                && !itemDetail.link.trim().equals("0")
                && !itemDetail.link.trim().equals("1")) {
            detail = detail + "" + itemDetail.link + "\n" + " \n";
        }

        detail = detail + "" + itemDetail.itemName + " ("
                + itemDetail.price;

        if (!itemDetail.imageUrl.trim().equals("")) {
            detail = detail + " - " + itemDetail.imageUrl + ") \n \n";
        } else {
            detail = detail + ") \n \n";
        }

        if (!itemDetail.code.trim().equals("")) {
            detail = detail + "وزن خالص : " + itemDetail.code + "\n";
        }

        if (!itemDetail.date.trim().equals("")) {
            detail = detail + "Part_Area : " + itemDetail.date + "\n";
        }

        if (!itemDetail.type.trim().equals("")) {
            detail = detail + "محل قرار گیری فارسی : " + itemDetail.type + "\n";
        }

        if (!itemDetail.version.trim().equals("")) {
            detail = detail + "محل قرار گیری انگلیسی : " + itemDetail.version + "\n";
        }

        Item_Detail_TextView.setText(detail);

    }

}

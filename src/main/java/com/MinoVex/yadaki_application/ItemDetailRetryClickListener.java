/*
 * Retry handler for the item detail screen. If the device has a connected network, it hides the
 * no-internet view, shows the loading panel and asks the activity to load the same record again.
 * If it does not, it shows a toast saying there is no internet connection.
 */
package com.MinoVex.yadaki_application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class ItemDetailRetryClickListener implements View.OnClickListener {

    final Item_Detail itemDetail;

    ItemDetailRetryClickListener(Item_Detail itemDetail) {
        super();
        this.itemDetail = itemDetail;
    }

    @Override
    public void onClick(final View v) {
        ConnectivityManager cm = (ConnectivityManager) itemDetail
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // must come before the other two checks.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if ((activeNetwork != null) && activeNetwork.isAvailable()
                && activeNetwork.isConnected()) {
            itemDetail.findViewById(R.id.No_Interner)
                    .setVisibility(View.GONE);
            itemDetail.findViewById(R.id.loadingPanel).setVisibility(
                    View.VISIBLE);
            // The views are switched before the reload so the spinner is visible while the request
            // runs.
            itemDetail.loadDetails(itemDetail.recordId);
        } else {
            Toast.makeText(
                    itemDetail.getApplicationContext(),
                    "شما به شبکه اینترنت متصل نیستید",
                    Toast.LENGTH_LONG).show();
        }
    }

}

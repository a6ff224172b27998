/*
 * Runs the activity's loadUpdates when a view is clicked, but first asks the system
 * ConnectivityManager for the active network. If there is no usable connection, a toast tells the
 * user instead.
 */
package com.MinoVex.yadaki_application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class NetworkCheckClickListener implements View.OnClickListener {
    final Read_Brand activity;

    NetworkCheckClickListener(Read_Brand activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConnectivityManager netManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. The null check below
        // covers that case before isAvailable and isConnected are called.
        NetworkInfo network = netManager.getActiveNetworkInfo();
        // loadUpdates runs only when a network is both available and connected. Otherwise a
        // long toast is shown and nothing else happens.
        if (network != null && network.isAvailable() && network.isConnected()) {
            activity.loadUpdates();
        } else {
            Toast.makeText(activity.getApplicationContext(), "\u0634\u0645\u0627 \u0628\u0647 \u0634\u0628\u06a9\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f. \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0634\u0628\u06a9\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
        }
    }
}

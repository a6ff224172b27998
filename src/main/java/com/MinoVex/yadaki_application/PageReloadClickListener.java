/*
 * Reloads the current result page after a failed page load. Unlike ConnectionRetryClickListener,
 * it calls loadPage directly and runs no new count. Online, it hides every status panel and the
 * spinner. Offline, it shows a toast and the small No_Internet_Mini panel instead of No_Interner.
 */
package com.MinoVex.yadaki_application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class PageReloadClickListener implements View.OnClickListener {
    final Search_Result_Activity activity;

    PageReloadClickListener(Search_Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A connection needs non-null network info that is both available and connected.
        boolean connected = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
        if ( connected) {
            // Only the page is reloaded, not the count, so totalCount and pageCount keep their
            // earlier values.
            activity.loadPage(activity.page);
            activity.findViewById(R.id.No_Interner).setVisibility(View.GONE);
            activity.findViewById(R.id.No_Internet_Mini).setVisibility(View.GONE);
            activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        } else {
            // The offline case leaves only the mini panel visible, so the user stays on the partly
            // loaded list.
            activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
            activity.findViewById(R.id.No_Interner).setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "\u0634\u0645\u0627 \u0628\u0647 \u0634\u0628\u06a9\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f", Toast.LENGTH_LONG).show();
            activity.findViewById(R.id.No_Internet_Mini).setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Loads more search results when the result list is scrolled to its end. Each time the last item
 * is visible and nothing is loading, one of two paths runs after a connectivity check. The first
 * starts a fresh SearchCountTask for the first automatic load. The second reloads the activity's
 * current page when a reload is pending. Both paths clear hasMore before doing anything, which
 * keeps the many repeated onScroll calls from starting a second request until hasMore is set true
 * again.
 */
package com.MinoVex.yadaki_application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AbsListView;

class ResultScrollListener implements AbsListView.OnScrollListener {
    final Search_Result_Activity activity;

    ResultScrollListener(Search_Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: items 90 to 99 visible gives 90 + 10 == 100 == totalItemCount, so the end has
        // been reached.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !activity.isLoading) {
            // This branch can run only while autoLoad is true, and it clears autoLoad, so the
            // automatic count starts at most once.
            if (!activity.reloadPending && activity.autoLoad && activity.hasMore) {
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean connected = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
                // Offline on this path shows the No_Interner panel rather than the mini one.
                if (!connected) {
                    activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
                    activity.findViewById(R.id.No_Internet_Mini).setVisibility(View.GONE);
                    activity.findViewById(R.id.No_Interner).setVisibility(View.VISIBLE);
                    activity.hasMore = false;
                    return;
                } else {
                    activity.hasMore = false;
                    activity.autoLoad = false;
                    activity.findViewById(R.id.No_Interner).setVisibility(View.GONE);
                    activity.findViewById(R.id.No_Internet_Mini).setVisibility(View.GONE);
                }

                SearchCountTask task = new SearchCountTask(activity);
                task.execute(new String[0]);
            } else if (activity.reloadPending && activity.page <= activity.pageCount && activity.hasMore) {

                // The reload path also requires page <= pageCount; offline here shows the
                // No_Internet_Mini panel instead.
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean connected = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
                if (!connected) {
                    activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
                    activity.findViewById(R.id.No_Interner).setVisibility(View.GONE);
                    activity.findViewById(R.id.No_Internet_Mini).setVisibility(View.VISIBLE);
                    activity.hasMore = false;
                    return;
                } else {
                    activity.hasMore = false;
                    activity.loadPage(activity.page);
                    activity.findViewById(R.id.No_Interner).setVisibility(View.GONE);
                    activity.findViewById(R.id.No_Internet_Mini).setVisibility(View.GONE);
                    activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
                }
            }

            // Once the list holds at least totalCount items the footer is removed; for example,
            // 100 items against a total of 100.
            if (totalItemCount >= activity.totalCount)
                activity.listView.removeFooterView(activity.footerView);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}

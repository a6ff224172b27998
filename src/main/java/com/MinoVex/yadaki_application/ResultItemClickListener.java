/*
 * Opens the detail screen for a tapped result. It reads the SearchResultItem at the tapped
 * position and passes its id as a decimal string extra named Record_ID.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final Search_Result_Activity activity;

    ResultItemClickListener(Search_Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        SearchResultItem item = (SearchResultItem)parent.getItemAtPosition(position);
        Intent myIntent = new Intent(activity.getApplicationContext(), Item_Detail.class);
        // Record_ID is sent as a String, not a long, so the receiving screen must read it as a
        // string extra.
        myIntent.putExtra("Record_ID",String.valueOf(item.getId()));
        activity.startActivity(myIntent);
    }
}

/*
 * Opens the brand reading screen from the search result screen, then closes the result screen's
 * drawers so the menu is shut on return.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class ResultToBrandClickListener implements View.OnClickListener {
    final Search_Result_Activity activity;

    ResultToBrandClickListener(Search_Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity.getApplicationContext(), Read_Brand.class);
        activity.startActivity(myIntent);
        activity.drawerLayout.closeDrawers();
    }
}

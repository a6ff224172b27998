/*
 * Opens the search screen from the search result screen, then closes the result screen's drawers
 * so the side menu is shut on return.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class ResultToSearchClickListener implements View.OnClickListener {
    final Search_Result_Activity activity;

    ResultToSearchClickListener(Search_Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity.getApplicationContext(), Search_Activity.class);
        activity.startActivity(myIntent);
        activity.drawerLayout.closeDrawers();
    }
}

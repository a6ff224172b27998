/*
 * Opens the about screen from the search result screen, then closes the result screen's drawers so
 * the menu is shut if the user comes back.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class ResultToAboutClickListener implements View.OnClickListener {
    final Search_Result_Activity activity;

    ResultToAboutClickListener(Search_Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity.getApplicationContext(), About.class);
        activity.startActivity(myIntent);
        activity.drawerLayout.closeDrawers();
    }
}

/*
 * Starts Search_Activity when a view in Read_Brand is clicked, then closes the drawers of that
 * Read_Brand's drawerLayout.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class SearchOpenClickListener implements View.OnClickListener {
    final Read_Brand activity;

    SearchOpenClickListener(Read_Brand activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity.getApplicationContext(), Search_Activity.class);
        activity.startActivity(i);
        activity.drawerLayout.closeDrawers();
    }
}

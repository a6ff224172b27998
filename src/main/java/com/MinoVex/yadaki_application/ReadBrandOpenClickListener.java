/*
 * Starts a new Read_Brand activity from the current one's navigation and then closes the drawers
 * of the current activity's drawerLayout.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class ReadBrandOpenClickListener implements View.OnClickListener {
    final Read_Brand activity;

    ReadBrandOpenClickListener(Read_Brand activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.getApplicationContext(), Read_Brand.class);
        activity.startActivity(i);
        activity.drawerLayout.closeDrawers();
    }
}

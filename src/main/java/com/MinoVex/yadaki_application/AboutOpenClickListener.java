/*
 * Opens the About screen from a Read_Brand activity when a view is clicked, then closes all
 * drawers in that activity's drawerLayout.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class AboutOpenClickListener implements View.OnClickListener {
    final Read_Brand activity;

    AboutOpenClickListener(Read_Brand activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.getApplicationContext(), About.class);
        activity.startActivity(i);
        activity.drawerLayout.closeDrawers();
    }
}

/*
 * Toggles the right-hand drawer of a Read_Brand screen on each click, reading the drawer's current
 * state through the activity reference held from construction.
 */
package com.MinoVex.yadaki_application;

import android.view.Gravity;
import android.view.View;

class ReadBrandToggleClickListener implements View.OnClickListener {
    final Read_Brand activity;

    ReadBrandToggleClickListener(Read_Brand activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same Gravity.RIGHT is passed to isDrawerOpen and openDrawer. Change both together.
        if (activity.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            // closeDrawers() closes every drawer in the layout, not only the right one, so a left
            // drawer would also shut here.
            activity.drawerLayout.closeDrawers();
        } else {
            activity.drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}

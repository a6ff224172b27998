/*
 * Opens the right-hand drawer of the search result screen on a click when that drawer is closed,
 * and closes all drawers when it is open.
 */
package com.MinoVex.yadaki_application;

import android.view.Gravity;
import android.view.View;

class MenuToggleClickListener implements View.OnClickListener {
    final Search_Result_Activity activity;

    MenuToggleClickListener(Search_Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // toggle the side menu (Gravity.RIGHT)
        if (activity.drawerLayout.isDrawerOpen(Gravity.RIGHT))
            activity.drawerLayout.closeDrawers();
        else
            activity.drawerLayout.openDrawer(Gravity.RIGHT);
    }
}

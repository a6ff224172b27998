package com.MinoVex.yadaki_application;

import android.view.Gravity;
import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final Search_Activity activity;

	ToggleClickListener(Search_Activity activity) {
		this.activity = activity;
	}

	// Opens or closes the right-side menu (Gravity.RIGHT)
	@Override
	public void onClick(View view) {
		// The check and the open call both use Gravity.RIGHT.
		if (this.activity.drawerLayout.isDrawerOpen(Gravity.RIGHT))
			this.activity.drawerLayout.closeDrawers();
		else
			this.activity.drawerLayout.openDrawer(Gravity.RIGHT);
	}
}

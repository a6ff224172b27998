package com.MinoVex.yadaki_application;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final Search_Activity activity;

	ToggleClickListener(Search_Activity activity) {
		this.activity = activity;
	}

	// Opens or closes the right-side menu (gravity 5)
	@Override
	public void onClick(View view) {
		// The check and the open call both use gravity 5.
		if (this.activity.drawerLayout.isDrawerOpen(5))
			this.activity.drawerLayout.closeDrawers();
		else
			this.activity.drawerLayout.openDrawer(5);
	}
}

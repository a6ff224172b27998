/*
 * Opens a fresh Search_Activity from the side menu and closes the drawer. It does not finish the
 * current activity.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class RestartSearchClickListener implements View.OnClickListener {
	final Search_Activity activity;

	RestartSearchClickListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(
				this.activity.getApplicationContext(), Search_Activity.class);
		this.activity.startActivity(localIntent);
		this.activity.drawerLayout.closeDrawers();
	}
}

/*
 * Opens the About screen from the Search_Activity drawer and then shuts the drawer, so that
 * returning to search shows it closed.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class SearchToAboutClickListener implements View.OnClickListener {
	final Search_Activity activity;

	SearchToAboutClickListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		// Opens About on top of this screen, which stays in the back stack, then calls
		// drawerLayout.closeDrawers().
		Intent localIntent = new Intent(
				this.activity.getApplicationContext(), About.class);
		this.activity.startActivity(localIntent);
		this.activity.drawerLayout.closeDrawers();
	}
}

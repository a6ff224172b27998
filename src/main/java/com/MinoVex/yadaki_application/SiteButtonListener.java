/*
 * Opens a fixed web address with whatever app handles ACTION_VIEW for it, launched from the
 * Search_Activity passed in.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SiteButtonListener implements View.OnClickListener {
	final Search_Activity activity;

	SiteButtonListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.site.example"));
		// Android throws ActivityNotFoundException here when no installed app can handle the view
		// intent, and nothing here catches it.
		this.activity.startActivity(localIntent);
	}
}

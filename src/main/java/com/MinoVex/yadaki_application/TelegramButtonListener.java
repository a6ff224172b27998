/*
 * Opens a fixed channel address through ACTION_VIEW from the Search_Activity passed in, leaving
 * the choice of app to Android.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TelegramButtonListener implements View.OnClickListener {
	final Search_Activity activity;

	TelegramButtonListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://telegram.example/channel"));
		// When no app handles the intent, startActivity throws ActivityNotFoundException, and this
		// listener does not catch it.
		this.activity.startActivity(localIntent);
	}
}

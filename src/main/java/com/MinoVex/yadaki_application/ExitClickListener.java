/*
 * Asks the user to confirm leaving the app. "Yes" goes to ExitDialogPositiveListener and "No" goes
 * to ExitDialogNegativeListener, and both receive this listener so they can reach the activity.
 */
package com.MinoVex.yadaki_application;

import android.app.AlertDialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final Search_Activity activity;

	ExitClickListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				this.activity);
		localBuilder.setTitle("خروج از برنامه");
		// setCancelable(false) stops Back or an outside touch from dismissing the dialog, so one
		// of the two buttons must be chosen.
		localBuilder
				.setMessage("آیا میخواهید از برنامه خارج شوید؟")
				.setCancelable(false)
				.setPositiveButton("بله",
						new ExitDialogPositiveListener(this))
				.setNegativeButton("خیر",
						new ExitDialogNegativeListener(this));
		AlertDialog localAlertDialog = localBuilder.create();
		localAlertDialog.show();
	}
}

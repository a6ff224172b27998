/*
 * Exit handler for a dialog button. It requests Splash_Screen_page, finishes this activity, moves
 * the task to the back, then kills its own process and calls System.exit(1).
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;
import android.content.Intent;

class ExitAppListener implements DialogInterface.OnClickListener {
	final Search_Activity activity;

	ExitAppListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent(
				this.activity.getApplicationContext(), Splash_Screen_page.class);
		this.activity.startActivity(localIntent);
		this.activity.finish();
		this.activity.moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
		this.activity.drawerLayout.closeDrawers();
		this.activity.finish();
	}
}

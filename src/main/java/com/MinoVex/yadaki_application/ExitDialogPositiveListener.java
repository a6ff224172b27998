/*
 * "Yes" handler of the exit confirmation dialog. Through host.activity, it requests
 * Splash_Screen_page, finishes the activity, moves the task to the back, and then ends the process
 * with killProcess and System.exit(1).
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogPositiveListener implements DialogInterface.OnClickListener {
	/**
	 * The only way this handler reaches Search_Activity and its drawerLayout.
	 */
	final ExitClickListener host;

	ExitDialogPositiveListener(ExitClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent(
				this.host.activity.getApplicationContext(),
				Splash_Screen_page.class);
		this.host.activity.startActivity(localIntent);
		this.host.activity.finish();
		this.host.activity.moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
		this.host.activity.drawerLayout.closeDrawers();
		this.host.activity.finish();
	}
}

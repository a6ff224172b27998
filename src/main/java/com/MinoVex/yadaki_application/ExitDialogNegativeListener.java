/*
 * "No" handler of the exit confirmation dialog. It cancels the dialog and leaves the activity as
 * it was.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;

class ExitDialogNegativeListener implements DialogInterface.OnClickListener {
	final ExitClickListener host;

	ExitDialogNegativeListener(ExitClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
}

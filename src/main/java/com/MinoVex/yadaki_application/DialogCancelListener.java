/*
 * Dialog button handler that only cancels the dialog, whatever button was pressed.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final Search_Activity activity;

	DialogCancelListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int paramInt) {
		dialog.cancel();
	}
}

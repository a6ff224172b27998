/*
 * Handles the negative button of the exit dialog built by ExitDialogClickListener by cancelling
 * the dialog, so the app stays as it was.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;

class CancelExitClickListener implements DialogInterface.OnClickListener {
    final ExitDialogClickListener dialogListener;

    CancelExitClickListener(ExitDialogClickListener dialogListener) {

        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

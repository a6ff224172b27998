/*
 * Cancels the exit dialog when its button is pressed, so the app keeps running; the stored owner
 * is not consulted.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;

class ExitCancelClickListener implements DialogInterface.OnClickListener {
    final ResultExitClickListener owner;

    ExitCancelClickListener(ResultExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}

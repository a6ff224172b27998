/*
 * Dialog callback for the "no" button of the About screen's exit prompt: it only closes the prompt
 * and leaves the About screen as it was.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;

class AboutExitCancelListener implements DialogInterface.OnClickListener {

    final AboutExitClickListener exitClickListener;

    AboutExitCancelListener(final AboutExitClickListener exitClickListener) {
        super();
        this.exitClickListener = exitClickListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        // cancel() dismisses the dialog and also fires any cancel listener set on it, so the app
        // keeps running.
        dialog.cancel();
    }

}

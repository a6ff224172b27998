/*
 * Dialog callback for the "no" button of the item detail exit prompt: it dismisses the prompt and
 * leaves the detail screen open.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;

class ItemDetailExitCancelListener implements DialogInterface.OnClickListener {

    final ItemDetailExitClickListener exitClickListener;

    ItemDetailExitCancelListener(final ItemDetailExitClickListener exitClickListener) {
        super();
        this.exitClickListener = exitClickListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        // cancel() closes the dialog and notifies any cancel listener attached to it.
        dialog.cancel();
    }

}

/*
 * Click handler on the item detail screen that shows a yes/no prompt before the app is closed.
 * Each choice is handled by its own dialog listener.
 */
package com.MinoVex.yadaki_application;

import android.app.AlertDialog;
import android.view.View;

class ItemDetailExitClickListener implements View.OnClickListener {

    final Item_Detail itemDetail;

    ItemDetailExitClickListener(Item_Detail itemDetail) {
        super();
        this.itemDetail = itemDetail;
    }

    @Override
    public void onClick(final View v) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(itemDetail);
        builder1.setTitle("خروج از برنامه");
        builder1.setMessage("آیا میخواهید از برنامه خارج شوید؟");
        // Cancelling is turned off, so neither the back key nor a touch outside the dialog can
        // dismiss it, and one of the two buttons must be pressed.
        builder1.setCancelable(false);
        // Both listeners get this handler and reach the activity through its itemDetail field.
        builder1.setPositiveButton("بله", new ItemDetailExitConfirmListener(
                this));
        builder1.setNegativeButton("خیر", new ItemDetailExitCancelListener(
                this));
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

}

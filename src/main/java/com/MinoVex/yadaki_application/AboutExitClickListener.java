/*
 * Click handler on the About screen that asks the user to confirm leaving the app before anything
 * closes.
 */
package com.MinoVex.yadaki_application;

import android.app.AlertDialog;
import android.view.View;

class AboutExitClickListener implements View.OnClickListener {

    final About about;

    AboutExitClickListener(About about) {
        super();
        this.about = about;
    }

    @Override
    public void onClick(final View v) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(about);
        builder1.setTitle("خروج از برنامه");
        builder1.setMessage("آیا میخواهید از برنامه خارج شوید؟");
        // With cancelling turned off, back presses and touches outside the dialog do not close it,
        // so the user must pick one of the two buttons.
        builder1.setCancelable(false);
        // The confirm and cancel listeners receive this handler so they can reach the About
        // activity through its about field.
        builder1.setPositiveButton("بله", new AboutExitConfirmListener(
                this));
        builder1.setNegativeButton("خیر", new AboutExitCancelListener(
                this));
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

}

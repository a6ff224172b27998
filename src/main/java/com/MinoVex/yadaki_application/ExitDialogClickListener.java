/*
 * Shows a confirmation dialog when a view in Read_Brand is clicked. Its positive button goes to
 * ConfirmExitClickListener and its negative button to CancelExitClickListener. Each is given this
 * listener so it can reach the activity.
 */
package com.MinoVex.yadaki_application;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final Read_Brand activity;

    ExitDialogClickListener(Read_Brand activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647");
        // Because setCancelable(false) is set, a back press or an outside touch does not dismiss
        // the dialog, so the user must pick one of the two buttons.
        builder.setMessage("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f")
                .setCancelable(false)
                .setPositiveButton("\u0628\u0644\u0647", new ConfirmExitClickListener(this))
                .setNegativeButton("\u062e\u06cc\u0631", new CancelExitClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}

/*
 * Asks the user to confirm leaving the app from a Search_Result_Activity menu entry, by building
 * and showing a fresh AlertDialog on every click. The dialog uses the activity as its context, and
 * both button handlers receive this listener.
 */
package com.MinoVex.yadaki_application;

import android.app.AlertDialog;
import android.view.View;

/**
 * Exit menu entry. It asks for confirmation in a dialog that back or an outside touch cannot
 * dismiss.
 */
class ResultExitClickListener implements View.OnClickListener {
    final Search_Result_Activity activity;

    ResultExitClickListener(Search_Result_Activity paramSearch_Result_Activity) {
        this.activity = paramSearch_Result_Activity;
    }

    @Override
    public void onClick(View paramView) {
        // An AlertDialog needs an Activity context to get a window, so the activity itself is
        // passed rather than the application context.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        // The positive button exits through ExitConfirmClickListener; the negative one only
        // cancels the dialog.
        localBuilder.setTitle("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647").setMessage("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f").setCancelable(false).setPositiveButton("\u0628\u0644\u0647", new ExitConfirmClickListener(this)).setNegativeButton("\u062e\u06cc\u0631", new ExitCancelClickListener(this));
        // Each click builds a new dialog, so repeated taps before answering stack one confirmation
        // per tap.
        localBuilder.create().show();
    }
}

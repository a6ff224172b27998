/*
 * Handles the positive button of the exit dialog built by ExitDialogClickListener, reaching the
 * Read_Brand activity through that listener's activity field.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;
import android.content.Intent;

class ConfirmExitClickListener implements DialogInterface.OnClickListener {
    final ExitDialogClickListener dialogListener;

    ConfirmExitClickListener(ExitDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starts the splash screen, finishes the activity and moves its task to the background,
        // then kills the process and calls System.exit with status 1.
        Intent intent = new Intent(dialogListener.activity.
                getApplicationContext(), Splash_Screen_page.class);
        dialogListener.activity.startActivity(intent);
        dialogListener.activity.finish();
        dialogListener.activity.moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        dialogListener.activity.drawerLayout.closeDrawers();
        dialogListener.activity.finish();
    }
}

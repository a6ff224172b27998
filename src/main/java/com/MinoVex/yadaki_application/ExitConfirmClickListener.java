/*
 * Ends the app when the exit dialog is confirmed. It starts the splash screen, finishes the
 * owner's activity and moves its task to the back. It then kills its own process and calls
 * System.exit.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;
import android.content.Intent;

class ExitConfirmClickListener implements DialogInterface.OnClickListener {
    final ResultExitClickListener owner;

    ExitConfirmClickListener(ResultExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Intent myIntent = new Intent(this.owner.activity.getApplicationContext(), Splash_Screen_page.class);
        this.owner.activity.startActivity(myIntent);
        this.owner.activity.finish();
        this.owner.activity.moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        this.owner.activity.drawerLayout.closeDrawers();
        this.owner.activity.finish();
    }
}

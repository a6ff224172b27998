/*
 * Dialog callback for the "yes" button of the item detail exit prompt. It starts the splash
 * activity, finishes the detail screen, moves the task to the background and ends the app's
 * process.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;
import android.content.Intent;

class ItemDetailExitConfirmListener implements DialogInterface.OnClickListener {

    final ItemDetailExitClickListener exitClickListener;

    ItemDetailExitConfirmListener(final ItemDetailExitClickListener exitClickListener) {
        super();
        this.exitClickListener = exitClickListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {

        // The intent uses the application context, but the launch goes through the detail
        // activity.
        Intent intent = new Intent(exitClickListener.itemDetail.getApplicationContext(),
                Splash_Screen_page.class);
        exitClickListener.itemDetail.startActivity(intent);
        exitClickListener.itemDetail.finish();
        exitClickListener.itemDetail.moveTaskToBack(true);
        // Only the process with this app's own pid is killed, after the task has been sent to the
        // back.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);

        exitClickListener.itemDetail.drawerLayout.closeDrawers();

        exitClickListener.itemDetail.finish();

    }

}

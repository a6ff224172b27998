/*
 * Dialog callback for the "yes" button of the About screen's exit prompt. It starts the splash
 * activity, finishes About, sends the task to the background and then ends the app's own process.
 */
package com.MinoVex.yadaki_application;

import android.content.DialogInterface;
import android.content.Intent;

class AboutExitConfirmListener implements DialogInterface.OnClickListener {

    final AboutExitClickListener exitClickListener;

    AboutExitConfirmListener(final AboutExitClickListener exitClickListener) {
        super();
        this.exitClickListener = exitClickListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        // The intent is built from the application context but launched through the About
        // activity.
        Intent intent = new Intent(exitClickListener.about.getApplicationContext(),
                Splash_Screen_page.class);
        exitClickListener.about.startActivity(intent);
        exitClickListener.about.finish();
        exitClickListener.about.moveTaskToBack(true);
        // killProcess targets only the current process id, so the app is stopped right after the
        // task has been moved to the back.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);

        exitClickListener.about.drawerLayout.closeDrawers();
        exitClickListener.about.finish();
    }

}

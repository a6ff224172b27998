/*
 * Shows the splash layout, then after two seconds runs LicenseCheckRunnable2 with this activity.
 * licenseDatabase and hasher are created here first.
 */
package com.MinoVex.yadaki_application;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

public class Splash_Screen_page extends Activity
{
    LicenseDatabaseHelper licenseDatabase;
    Cursor licenseCursor;
    Sha1Hasher hasher;

    final String getDeviceIdentifier()
    {
        return ((TelephonyManager)getSystemService("phone")).getDeviceId().toString().trim().toLowerCase();
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.splash_screen_page);
        licenseDatabase = new LicenseDatabaseHelper(this);
        hasher = new Sha1Hasher();
        // The Handler is created on the UI thread, so the runnable runs there after 2000 ms.
        new Handler().postDelayed(new LicenseCheckRunnable2(this), 2000L);
    }
}

/*
 * Decides which screen follows the splash page by checking the stored license. With no license
 * database, or no row in its license cursor, it opens Register_License. Otherwise it builds an
 * expected key from the device identifier with two chained SHA-1 hashes and compares it with the
 * stored License value. A match opens Search_Activity, and a mismatch shows a toast and opens
 * Register_License. The splash activity's database helper, cursor and hasher are shared state that
 * this runnable reads and sets.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

class LicenseCheckRunnable2 implements Runnable {

    final Splash_Screen_page splashScreen;

    LicenseCheckRunnable2(final Splash_Screen_page splashScreen) {
        super();
        this.splashScreen = splashScreen;
    }

    public void run() {
        // finish() only marks the splash screen to close, so the startActivity calls below still
        // launch the next screen from it.
        splashScreen.finish();
        // The database must exist before openDatabase is called, or there is nothing to read. A
        // missing file goes straight to registration.
        if (splashScreen.licenseDatabase.databaseExists()) {
            splashScreen.licenseDatabase.openDatabase();
            splashScreen.licenseCursor = splashScreen.licenseDatabase.getLicenseCursor();
            // moveToFirst returns false for an empty cursor, which is treated the same as having
            // no license.
            if (!splashScreen.licenseCursor.moveToFirst()) {
                Toast.makeText(splashScreen.getApplicationContext(),
                        "شما مجوز استفاده از این نرم افزار را ندارید", Toast.LENGTH_LONG).show();
                splashScreen.startActivity(new Intent(splashScreen,
                        Register_License.class));
                splashScreen.licenseDatabase.closeDatabase();
            } else {
                String result = "";
                String fullId = splashScreen.getDeviceIdentifier();
                String keyValue = "";
                try {
                    // Each step hashes the previous value plus a fixed suffix: the device
                    // identifier is hashed first, then the hex result is hashed again to give the
                    // expected key.
                    result = splashScreen.hasher.hash(fullId + "YOUR_LICENSE_SALT_1");
                    keyValue = splashScreen.hasher.hash(result + "YOUR_LICENSE_SALT_2");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The key is read from the License column of the first row, where moveToFirst left
                // the cursor.
                String LicenseKey = splashScreen.licenseCursor.getString(splashScreen.licenseCursor
                        .getColumnIndex("License")).toString();
                // The key has already been copied into a String, so the database can be closed
                // before the comparison.
                splashScreen.licenseDatabase.closeDatabase();
                // Both sides are trimmed and lowercased, so stray spaces or upper-case hex digits
                // in the stored key still match.
                if (LicenseKey.trim().toLowerCase()
                        .equals(keyValue.trim().toLowerCase())) {
                    splashScreen.startActivity(new Intent(splashScreen, Search_Activity.class));
                } else {
                    Toast.makeText(splashScreen.getApplicationContext(),
                            "شما مجوز استفاده از این نرم افزار را ندارید", Toast.LENGTH_LONG)
                            .show();
                    splashScreen.startActivity(new Intent(splashScreen,
                            Register_License.class));
                }
            }
        } else {
            splashScreen.startActivity(new Intent(splashScreen, Register_License.class));
        }
    }
}

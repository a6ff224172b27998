/*
 * Finds the launcher activity in the merged manifest, runs it through Robolectric, and advances
 * the clock until it starts its next screen. launch() is shared with LicenceTest; on a fresh
 * install with no licence database, the next screen must be Register_License.
 */
package com.MinoVex.yadaki_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher activity from the manifest and follows the splash to where it lands. */
    static Intent launch() throws Exception {
        Application app = AppTestSupport.prepareDevice();
        // The launcher intent comes from the manifest, so this follows whichever activity is
        // declared as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name so the test needs no compile-time reference to the launcher
        // activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so any delayed start it
        // posts there is already queued.
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        // The 2.1 s of looper time lets the splash's delayed hand-off fire. If that delay grows
        // past this, the next line returns null.
        AppTestSupport.idleFor(2100);
        // getNextStartedActivity returns the oldest unread started intent and removes it, so each
        // launch() call sees its own result.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallLandsOnRegisterLicense() throws Exception {
        Intent next = launch();
        assertEquals(Register_License.class.getName(), next.getComponent().getClassName());
        Register_License screen = Robolectric.buildActivity(Register_License.class, next).setup().get();
        // The license text view being present shows that the layout inflated, not just that an
        // intent was sent.
        assertNotNull(screen.findViewById(R.id.register_license_text));
    }
}

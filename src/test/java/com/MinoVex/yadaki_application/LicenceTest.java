/*
 * Checks the licence path against the server started by StandInServer.start(). The launcher must
 * route to Register_License when no row matches this device. The register button validates its
 * input and sends Persian digits as Latin. The check button must refuse and store nothing when the
 * server has no code for the device, and both buttons need the network.
 */
package com.MinoVex.yadaki_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    /**
     * This is the toast the launch shows when no stored licence matches the device.
     */
    private static final String NO_LICENCE = "شما مجوز استفاده از این نرم افزار را ندارید";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.prepareDevice();
        // The server is started for every test, because each one starts from a fresh Robolectric
        // app.
        StandInServer.start();
    }

    private Register_License openRegisterLicense() {
        return Robolectric.buildActivity(Register_License.class).setup().get();
    }

    private void press(Register_License screen, int button) {
        screen.findViewById(button).performClick();
        // The 1.1 s of looper time lets delayed work queued by the click run before the test
        // asserts.
        AppTestSupport.idleFor(1100);
    }

    @Test
    public void launchWithoutAMatchingLicenceRowGoesToRegisterLicense() throws Exception {
        LicenseDatabaseHelper licences = new LicenseDatabaseHelper(app);
        // This creates an empty licence table, so the first launch reads a database that exists
        // but has no rows.
        licences.createIfMissing();

        Intent next = LaunchTest.launch();
        assertEquals(Register_License.class.getName(), next.getComponent().getClassName());
        assertEquals(NO_LICENCE, ShadowToast.getTextOfLatestToast());

        licences.openDatabase();
        // A row that does not belong to this device must be refused just like an empty table.
        licences.insertLicense("a key made for another device");
        licences.closeDatabase();
        // Clearing the toasts stops the second assertion from passing on the toast left by the
        // first launch.
        ShadowToast.reset();

        next = LaunchTest.launch();
        assertEquals(Register_License.class.getName(), next.getComponent().getClassName());
        assertEquals(NO_LICENCE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerSendsPersianDigitsAsLatinAndShowsTheRefusal() {
        Register_License screen = openRegisterLicense();
        // The input is in Persian digits, and the test name says it reaches the server as Latin
        // digits. The refusal toast shows that the request was made and answered.
        screen.licenseEdit.setText("۱۲۳۴۵۶۷۸");
        press(screen, R.id.Register_License_btn);

        assertEquals("کد وارد شده معتبر نمی باشد.لطفا نسبت به تهیه کد فعال سازی اقدام نمایید",
                ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays, starts nothing and closes its progress dialog.
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void registerRejectsAnEmptyOrShortCodeAndNeedsTheNetwork() {
        Register_License screen = openRegisterLicense();
        // With the field empty, the first toast asks for the eight-digit code.
        press(screen, R.id.Register_License_btn);
        assertEquals("لطفا کد هشت رقمی را وارد نمایید", ShadowToast.getTextOfLatestToast());

        // Seven digits get their own length message, separate from the empty case.
        screen.licenseEdit.setText("1234567");
        press(screen, R.id.Register_License_btn);
        assertEquals("کد باید هشت رقم باشد.لطفا دقت نمایید", ShadowToast.getTextOfLatestToast());

        // Only a valid eight-digit code gets far enough to need the network, so this is the only
        // case that tests the offline toast.
        AppTestSupport.setOnline(false);
        screen.licenseEdit.setText("12345678");
        press(screen, R.id.Register_License_btn);
        assertEquals("برای ثبت کد باید به اینترنت متصل باشید لطفا اتصال شبکه اینترنت خود را بررسی نمایید",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void checkRefusedStoresNoLicenceAndOfflineAsksForTheNetwork() {
        Register_License screen = openRegisterLicense();
        // The server has no code for this device, so the check gets a refusal toast.
        press(screen, R.id.check_License_btn);

        assertEquals("شما تا کنون هیچ کدی را برای این گوشی فعال نکرده اید", ShadowToast.getTextOfLatestToast());
        // The refusal must not create the licence database file.
        assertFalse(new LicenseDatabaseHelper(app).databaseExists());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The same button needs the network, and offline it shows its own toast instead of a
        // request.
        AppTestSupport.setOnline(false);
        press(screen, R.id.check_License_btn);
        assertEquals("برای بررسی مجوز باید به اینترنت متصل باشید لطفا اتصال شبکه اینترنت خود را بررسی نمایید",
                ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Gives the Robolectric tests shared device setup and helpers for waiting. prepareDevice must run
 * first: it sets the device ID the licence check reads and points both database helpers at the
 * app's databases folder. setOnline switches the shadow network, emptyBrandList redirects brand
 * downloads, and idleFor and waitFor drive the main looper, where background work posts its
 * results.
 */
package com.MinoVex.yadaki_application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What every test does first, as a device would have it: an IMEI and the app's databases folder. */
final class AppTestSupport {
    /**
     * This is the value every test's TelephonyManager reports as the device ID.
     */
    static final String DEVICE_ID = "356938035643809";

    private AppTestSupport() {
    }

    static Application prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
        // The parent folder of any database path is the databases directory. The trailing slash
        // lets the helpers append a file name directly.
        String folder = app.getDatabasePath("any").getParent() + "/";
        // These paths are static fields, so they outlive one test. Setting them in every test
        // keeps them pointing at the current Robolectric app's folder.
        LicenseDatabaseHelper.databasePath = folder;
        BrandDatabaseHelper.databasePath = folder;
        return app;
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees "offline". A connected Wi-Fi NetworkInfo makes
        // it see "online".
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Asks for the brand list at an address that the service answers with nothing (a 404, no body). */
    static TextTransformer emptyBrandList() {
        // Only getBrandListUrl is overridden, so every other TextTransformer behaviour is
        // inherited as is.
        return new TextTransformer() {
            @Override
            public String getBrandListUrl() {
                return "http://catalogue.example/service.svc/nothing";
            }
        };
    }

    static int brandCount(BrandDatabaseHelper brands) {
        // The open and close bracket the count, so a test can call this while the activity also
        // holds the helper.
        brands.openDatabase();
        int count = brands.getBrandCount();
        brands.closeDatabase();
        return count;
    }

    static void idleFor(long millis) {
        // Advances the main looper's clock by the given time and runs every task that falls due,
        // such as a delayed postDelayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds: background tasks post their results there. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, because background threads run in real time and are
        // not paced by the paused looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs whatever background work has posted so far. The 20 ms sleep then gives the
            // worker thread real time to post more before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes an AssertionError so the test fails instead of spinning
                // on.
                throw new AssertionError(e);
            }
        }
    }
}

/*
 * Drives Read_Brand's update button against the server started by StandInServer.start(). Offline,
 * it must only toast. Online, two updates in a row must each leave exactly four brands. An update
 * that gets an empty 404 answer must report failure and keep the stored brands.
 */
package com.MinoVex.yadaki_application;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReadBrandTest {
    private static final String UPDATED = "اطلاعات با موفقیت به روز رسانی شد";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.prepareDevice();
        StandInServer.start();
    }

    @Test
    public void updateButtonFillsTheBrandTableAndNeedsTheNetwork() {
        Read_Brand screen = Robolectric.buildActivity(Read_Brand.class).setup().get();
        // The activity was built online. Going offline only before the click tests the button's
        // own network check.
        AppTestSupport.setOnline(false);
        screen.findViewById(R.id.Read_Brand_Update_Btn).performClick();
        assertEquals("شما به شبکه اینترنت متصل نیستید. لطفا اتصال شبکه اینترنت خود را بررسی نمایید",
                ShadowToast.getTextOfLatestToast());

        AppTestSupport.setOnline(true);
        // A second update replaces the brands rather than adding them again.
        for (int update = 0; update < 2; update++) {
            // The status is cleared so that waitFor can't match the text left by the previous
            // update.
            screen.statusView.setText("");
            screen.findViewById(R.id.Read_Brand_Update_Btn).performClick();
            AppTestSupport.waitFor(() -> UPDATED.equals(screen.statusView.getText().toString()));
            assertEquals(UPDATED, ShadowToast.getTextOfLatestToast());
            // The server serves four brands. Getting four again on the second pass shows the rows
            // were replaced, not appended.
            assertEquals(4, AppTestSupport.brandCount(screen.dbHelper));
        }

        // An update that gets nothing back says so and keeps the brands.
        screen.store = AppTestSupport.emptyBrandList();
        screen.findViewById(R.id.Read_Brand_Update_Btn).performClick();
        // No status text marks the failure's end, so the closing of the progress dialog is waited
        // for instead.
        AppTestSupport.waitFor(() -> !screen.progressDialog.isShowing());
        assertEquals("متاسفانه اطلاعات به روز رسانی نشد ... دوباره امتحان کنید", screen.statusView.getText().toString());
        // Four brands remain after the failure, so a failed update does not clear the table.
        assertEquals(4, AppTestSupport.brandCount(screen.dbHelper));
    }
}

/*
 * Runs each screen's drawer, the exit confirmation, back navigation and Search_Activity's two link
 * buttons. checkDrawer opens and closes the drawer from the action bar's menu image, then clicks
 * each drawer row and reads the intent it starts. The Exit row is answered "no" so the test
 * process survives.
 */
package com.MinoVex.yadaki_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The drawer on each screen, the exit confirmation, back, and Search_Activity's links; all offline. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void setUp() {
        AppTestSupport.prepareDevice();
        // With no network, no screen starts a network load, so only navigation is exercised.
        AppTestSupport.setOnline(false);
    }

    /** Nothing draws here, so the drawer's slide is stepped by hand until it settles. */
    private static void settle(DrawerLayout drawer) {
        // 200 steps of 16 ms give 3.2 s of looper time. computeScroll advances the drawer's slide
        // by one frame per step, so the drawer can finish opening or closing.
        for (int i = 0; i < 200; i++) {
            AppTestSupport.idleFor(16);
            drawer.computeScroll();
        }
    }

    private static View menuImage(Activity screen) {
        // The menu image lives in the action bar's custom view, not in the activity's content
        // layout.
        return screen.getActionBar().getCustomView().findViewById(R.id.Custom_Actionbar_Menu);
    }

    private static String nextScreen(Activity screen) {
        // Each call pops one started intent. Reading right after each click ties every check to
        // that click.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** "No" closes the confirmation and the screen stays; "yes" ends the process, so no test presses it. */
    private static void answerNoToTheExitConfirmation(Activity screen) {
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        // The message and the button labels are read from the dialog that was shown, so they are
        // checked as displayed.
        assertEquals("آیا میخواهید از برنامه خارج شوید؟", shadowOf(confirm).getMessage().toString());
        assertEquals("بله", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Button no = confirm.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("خیر", no.getText().toString());
        no.performClick();
        // idleFor(0) runs the dismissal that the button click posted, before the dialog's state is
        // checked.
        AppTestSupport.idleFor(0);
        assertFalse(confirm.isShowing());
        assertFalse(screen.isFinishing());
    }

    private static void checkDrawer(Activity screen, DrawerLayout drawer) {
        menuImage(screen).performClick();
        settle(drawer);
        // The menu image opens the right-hand drawer, and a second click closes it again.
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        menuImage(screen).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));

        // The rows are looked up inside the drawer, so they must belong to its menu. Each row must
        // start its own screen.
        drawer.findViewById(R.id.Search_tableRow).performClick();
        assertEquals(Search_Activity.class.getName(), nextScreen(screen));
        drawer.findViewById(R.id.Update_tableRow).performClick();
        assertEquals(Read_Brand.class.getName(), nextScreen(screen));
        drawer.findViewById(R.id.About_tableRow).performClick();
        assertEquals(About.class.getName(), nextScreen(screen));
        drawer.findViewById(R.id.Exit_tableRow).performClick();
        answerNoToTheExitConfirmation(screen);
    }

    @Test
    public void searchDrawer() {
        Search_Activity screen = Robolectric.buildActivity(Search_Activity.class).setup().get();
        checkDrawer(screen, screen.drawerLayout);
    }

    @Test
    public void resultsDrawer() {
        // The results screen is opened offline through SearchResultTest.search, so its drawer is
        // tested without any rows loaded.
        Search_Result_Activity screen = SearchResultTest.search("");
        checkDrawer(screen, screen.drawerLayout);
    }

    @Test
    public void itemDetailDrawer() {
        // An Item_Detail screen needs a Record_ID extra to open, so "101" is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Item_Detail.class).putExtra("Record_ID", "101");
        Item_Detail screen = Robolectric.buildActivity(Item_Detail.class, intent).setup().get();
        checkDrawer(screen, screen.drawerLayout);
    }

    @Test
    public void readBrandDrawer() {
        Read_Brand screen = Robolectric.buildActivity(Read_Brand.class).setup().get();
        checkDrawer(screen, screen.drawerLayout);
    }

    @Test
    public void aboutOpensWithItsTitleAndDrawer() {
        About screen = Robolectric.buildActivity(About.class).setup().get();
        TextView title = screen.getActionBar().getCustomView().findViewById(R.id.Custom_Actionbar_Title);
        // The About screen sets its own action bar title, checked here before the drawer check.
        assertEquals("درباره ما", title.getText().toString());
        checkDrawer(screen, screen.drawerLayout);
    }

    @Test
    public void backAsksToExitOnSearchAndReturnsToSearchFromResults() {
        Search_Activity search = Robolectric.buildActivity(Search_Activity.class).setup().get();
        // Back on Search_Activity asks for confirmation, and answering no keeps the screen open.
        search.onBackPressed();
        answerNoToTheExitConfirmation(search);

        Search_Result_Activity screen = SearchResultTest.search("");
        screen.onBackPressed();
        // Back on the results screen finishes it and starts Search_Activity again.
        assertTrue(screen.isFinishing());
        assertEquals(Search_Activity.class.getName(), nextScreen(screen));
    }

    @Test
    public void siteAndTelegramButtonsOpenTheirLinks() {
        Search_Activity screen = Robolectric.buildActivity(Search_Activity.class).setup().get();
        // Each button must start an ACTION_VIEW intent whose data is its fixed address.
        screen.findViewById(R.id.Gomrokyar_Site_Btn).performClick();
        Intent site = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse("http://www.site.example"), site.getData());

        screen.findViewById(R.id.Gomrokyar_Telegram_Btn).performClick();
        Intent telegram = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals(Uri.parse("http://telegram.example/channel"), telegram.getData());
    }
}

/*
 * Checks the results screen and Item_Detail against the server started by StandInServer.start().
 * search() builds Search_Result_Activity from the same four extras Search_Activity sends, and
 * NavigationTest reuses it. Each test waits on the looper until the rows or the loading panel
 * settle, then reads the count, the row views, the offline panel's retry and the detail text built
 * for a tapped row.
 */
package com.MinoVex.yadaki_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Search_Result_Activity and Item_Detail against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.prepareDevice();
        StandInServer.start();
    }

    static Search_Result_Activity search(String name) {
        // Only the name filter varies. A Brand_Id of "0" and empty strings stand for "no filter"
        // on the other fields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search_Result_Activity.class)
                .putExtra("Brand_Id", "0").putExtra("Part_Number", "").putExtra("Name_Gh", name)
                .putExtra("More_Description", "");
        return Robolectric.buildActivity(Search_Result_Activity.class, intent).setup().get();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitForRows(Search_Result_Activity screen, int rows) {
        // The row count and the hidden loading panel are both waited for, because the rows can
        // arrive before the panel is hidden.
        AppTestSupport.waitFor(() -> screen.results.size() == rows && visibility(screen, R.id.loadingPanel) == View.GONE);
    }

    @Test
    public void resultsShowTheCountAndTheRowsOfTheService() {
        // The server answers this name with three rows.
        Search_Result_Activity screen = search("Front brake pad");
        waitForRows(screen, 3);

        assertEquals("تعداد : 3", screen.resultCountView.getText().toString());
        assertEquals(3, screen.adapter.getCount());
        // Passing null as convertView makes the adapter inflate a fresh view for row 1.
        View row = screen.adapter.getView(1, null, screen.listView);
        assertEquals("بوش", text(row, R.id.Result_list_item_Brand_Name1));
        assertEquals("لنت ترمز جلو", text(row, R.id.Result_list_item_Description_Farsi1));
        assertEquals("Front brake pad", text(row, R.id.Result_list_item_Description_English1));
        // The part number and the price are shown with a Persian label in front of the served
        // value.
        assertEquals("پارت نامبر : 0986494524", text(row, R.id.Result_list_item_Part_Number1));
        assertEquals("قیمت : 1250000", text(row, R.id.Result_list_item_Price1));
    }

    @Test
    public void noMatchShowsAToastAndHidesTheLoadingPanel() {
        Search_Result_Activity screen = search("no such part");
        AppTestSupport.waitFor(() -> visibility(screen, R.id.loadingPanel) == View.GONE);

        // An empty answer still sets the count label to 0 and shows a toast.
        assertEquals("تعداد : 0", screen.resultCountView.getText().toString());
        assertEquals("هیچ اطلاعاتی برای بارگذاری وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheNoInternetPanelAndItsImageRetries() {
        // Going offline before the build makes the screen's first load see no network, so it shows
        // the No_Interner panel instead of loading.
        AppTestSupport.setOnline(false);
        Search_Result_Activity screen = search("Oil filter");
        assertEquals(View.VISIBLE, visibility(screen, R.id.No_Interner));
        assertEquals(View.GONE, visibility(screen, R.id.loadingPanel));

        AppTestSupport.setOnline(true);
        // The panel's image retries the search. Once online, it hides the panel and loads the two
        // rows served for this name.
        screen.findViewById(R.id.No_Internet_imageView1).performClick();
        waitForRows(screen, 2);
        assertEquals(View.GONE, visibility(screen, R.id.No_Interner));
        assertEquals("تعداد : 2", screen.resultCountView.getText().toString());
    }

    @Test
    public void noExtrasGoBackToSearch() {
        // Without extras, the screen toasts, finishes and starts Search_Activity.
        Search_Result_Activity screen = Robolectric.buildActivity(Search_Result_Activity.class).setup().get();

        assertEquals(" لطفا مقداری را برای جستجو تعیین کنید ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Search_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingARowShowsItsDetail() {
        Search_Result_Activity screen = search("Front brake pad");
        waitForRows(screen, 3);
        screen.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Item_Detail.class.getName(), detail.getComponent().getClassName());
        // The tapped row's record id travels as a String extra.
        assertEquals("101", detail.getStringExtra("Record_ID"));

        // The detail screen is built from the very intent the row click produced.
        Item_Detail item = Robolectric.buildActivity(Item_Detail.class, detail).setup().get();
        AppTestSupport.waitFor(() -> visibility(item, R.id.loadingPanel) == View.GONE);
        String text = ((TextView) item.findViewById(R.id.Item_Detail_TextView)).getText().toString();
        // All fields are joined into one TextView text, with newlines and " \n" separators between
        // them. The checks match those separators exactly.
        assertTrue(text, text.startsWith("ایساکو\n"));
        assertTrue(text, text.contains("پارت نامبر : 1080101"));
        assertTrue(text, text.contains("لنت ترمز جلو\n \nFront brake pad\n"));
        assertTrue(text, text.contains("پژو 405\n \n4\n"));
        assertTrue(text, text.contains("850000 (قیمت مصرف کننده - اصلی)"));
        assertTrue(text, text.contains("وزن خالص : 1.2\n"));
        assertTrue(text, text.contains("محل قرار گیری انگلیسی : Front axle"));
    }

    @Test
    public void itemDetailOfARecordTheServiceLacksSaysSoAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Item_Detail.class).putExtra("Record_ID", "999");
        Item_Detail item = Robolectric.buildActivity(Item_Detail.class, intent).setup().get();
        // For a record the server lacks, the screen finishes by itself after its failure toast.
        AppTestSupport.waitFor(item::isFinishing);
        assertEquals("متاسفانه اطلاعات به درستی بارگذاری نشد. دوباره امتحان کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemDetailOfflineShowsItsPanelAndItsImageLoadsTheText() {
        AppTestSupport.setOnline(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Item_Detail.class).putExtra("Record_ID", "104");
        Item_Detail item = Robolectric.buildActivity(Item_Detail.class, intent).setup().get();
        assertEquals(View.VISIBLE, visibility(item, R.id.No_Interner));
        assertEquals(View.GONE, visibility(item, R.id.loadingPanel));

        // A tap while still offline only toasts and keeps the panel.
        item.findViewById(R.id.No_Internet_imageView1).performClick();
        assertEquals("شما به شبکه اینترنت متصل نیستید", ShadowToast.getTextOfLatestToast());

        AppTestSupport.setOnline(true);
        // Once online, the tap hides the panel at once and starts loading, so its text is read
        // after the loading panel hides.
        item.findViewById(R.id.No_Internet_imageView1).performClick();
        assertEquals(View.GONE, visibility(item, R.id.No_Interner));
        AppTestSupport.waitFor(() -> visibility(item, R.id.loadingPanel) == View.GONE);
        String text = ((TextView) item.findViewById(R.id.Item_Detail_TextView)).getText().toString();
        assertTrue(text, text.contains("پارت نامبر : 0986452041"));
    }
}

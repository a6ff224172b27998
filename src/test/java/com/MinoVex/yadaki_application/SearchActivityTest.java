/*
 * Runs Search_Activity on a fresh device, where the brand table is still empty. It covers the
 * first-use brand download and its failure paths, the brand picker's multi-word filter and the
 * value stored by a pick. It also checks the search button's checks and the extras it passes to
 * Search_Result_Activity. setUp starts the server before building the activity, so anything the
 * activity requests on creation is answered.
 */
package com.MinoVex.yadaki_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Search_Activity on first use: an empty brand table, so its licence check has not run yet. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Search_Activity screen;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.prepareDevice();
        StandInServer.start();
        screen = Robolectric.buildActivity(Search_Activity.class).setup().get();
    }

    private void downloadBrands() {
        screen.findViewById(R.id.Search_Activity_YesUpdate_Btn).performClick();
        // The loading panel turning GONE marks the end of a download, whether it succeeded or
        // failed.
        AppTestSupport.waitFor(() -> screen.findViewById(R.id.Update_Loading_Panel).getVisibility() == View.GONE);
    }

    @Test
    public void firstUseDownloadsTheBrandsIntoSqlite() {
        // With no brands stored, the update panel is visible from the start.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.UpdateSoftwere_Panel).getVisibility());
        AppTestSupport.setOnline(false);
        screen.findViewById(R.id.Search_Activity_YesUpdate_Btn).performClick();
        assertEquals("شما به شبکه اینترنت متصل نیستید.لطفا به شبکه اینترنت متصل شوید", ShadowToast.getTextOfLatestToast());
        // The offline click only toasts and writes no brand rows.
        assertEquals(0, AppTestSupport.brandCount(screen.dbHelper));

        AppTestSupport.setOnline(true);
        // The real transformer is kept aside so it can be put back after the failing attempt.
        TextTransformer service = screen.store;
        screen.store = AppTestSupport.emptyBrandList();
        downloadBrands();
        assertEquals("متاسفانه اطلاعات به درستی به روز رسانی نشد. دوباره امتحان کنید", ShadowToast.getTextOfLatestToast());
        // After a failed download the update panel stays, so the user can try again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.UpdateSoftwere_Panel).getVisibility());

        screen.store = service;
        downloadBrands();
        assertEquals("اطلاعات با موفقیت به روز رسانی شد", ShadowToast.getTextOfLatestToast());
        // A successful download stores the server's four brands and shows the success toast.
        assertEquals(4, AppTestSupport.brandCount(screen.dbHelper));
    }

    @Test
    public void brandRowListsTheBrandsMatchingEveryFilterWordAndShowsThePick() {
        // Before any download, the brand row only toasts and opens no picker dialog.
        screen.findViewById(R.id.Search_Activity_select_Brand_Ln).performClick();
        assertEquals("برای مشاهده لیست برند ها، اطلاعات نرم افزار خود را بروز رسانی نمایید(از طریق منوی سمت راست)",
                ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        downloadBrands();
        ((EditText) screen.findViewById(R.id.Search_Activity_select_Brand_Filter_EditText))
                .setText("isaco ایران");
        screen.findViewById(R.id.Search_Activity_select_Brand_Ln).performClick();
        ListView brands = ShadowDialog.getLatestDialog().findViewById(R.id.customer_list_select_dialog_listview);
        assertEquals(1, brands.getAdapter().getCount());
        assertEquals("ایساکو", brands.getAdapter().getItem(0));

        // Picking row 0 shows its name on the screen and stores its id, 1, in selectedId.
        brands.performItemClick(null, 0, 0);
        assertEquals("برند : ایساکو", screen.brandNameView.getText().toString());
        assertEquals(1L, (long) screen.selectedId);
    }

    @Test
    public void searchButtonNeedsAValueAndTheNetworkThenOpensTheResultsWithLatinDigits() {
        screen.findViewById(R.id.Search_Activity_Search_Btn).performClick();
        // With every field empty, the search only toasts.
        assertEquals(" لطفا مقداری را برای جستجو تعیین کنید ", ShadowToast.getTextOfLatestToast());

        screen.partNumberEdit.setText("۱۰۸۰۱۰۱");
        screen.nameEdit.setText("لنت");
        screen.descriptionEdit.setText("405");
        AppTestSupport.setOnline(false);
        screen.findViewById(R.id.Search_Activity_Search_Btn).performClick();
        assertEquals("شما به شبکه اینترنت متصل نیستید. لطفا اتصال شبکه اینترنت خود را بررسی نمایید",
                ShadowToast.getTextOfLatestToast());
        // Offline, nothing starts and the screen stays.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        AppTestSupport.setOnline(true);
        screen.findViewById(R.id.Search_Activity_Search_Btn).performClick();
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals(Search_Result_Activity.class.getName(), results.getComponent().getClassName());
        // With no brand picked, Brand_Id is sent as "0".
        assertEquals("0", results.getStringExtra("Brand_Id"));
        assertEquals("1080101", results.getStringExtra("Part_Number"));
        assertEquals("لنت", results.getStringExtra("Name_Gh"));
        assertEquals("405", results.getStringExtra("More_Description"));
    }
}

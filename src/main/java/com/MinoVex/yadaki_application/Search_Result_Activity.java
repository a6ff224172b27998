/*
 * Shows paged part-search results for the criteria passed in the Intent extras Brand_Id,
 * Part_Number, Name_Gh and More_Description. onCreate reads these and builds a ListView backed by
 * a SearchResultAdapter over results. It attaches item-click, scroll and retry listeners, each
 * given this activity. loadPage starts a SearchPageTask for one page, and resetPaging reopens
 * paging, advances the page counter and drops the loading footer once results reach totalCount.
 * Most paging fields are package-private, so those listener and task classes can read and change
 * them.
 */
package com.MinoVex.yadaki_application;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Search_Result_Activity extends Activity
{
    HttpRequester searchClient;
    TextTransformer searchHelper;

    ArrayList results;
    SearchResultAdapter adapter;
    ListView listView;
    View footerView;
    TextView resultCountView;

    /**
     * resetPaging compares totalCount with results.size() to decide when the footer goes.
     */
    int totalCount;
    int pageCount;

    // نوار عنوان
    private TextView actionBarTitle;
    DrawerLayout drawerLayout;

    String partNumber;
    String productName;
    String moreDescription;
    /**
     * Defaults to "0", and onCreate also falls back to "0" when the Brand_Id extra is blank.
     */
    String brandId = "0";

    int resultOffset = 0;
    int pageSize = 10;
    boolean isLoading = false;
    boolean hasMore = true;
    private String brandFilter = "";
    private String nameFilter = "";
    private String keywordFilter = "";
    private String descriptionFilter = "";
    int page = 1;
    boolean reloadPending = false;
    boolean autoLoad = true;
    private int scrollPosition = 0;
    private boolean firstLoad = true;

    public Search_Result_Activity()
    {
        adapter = null;
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.connector_search_result_notfication_navigation);
        initActionBar();
        listView = (ListView) findViewById(R.id.Search_Result_listView1);
        resultCountView = (TextView) findViewById(R.id.Search_Result_Count_TextView1);
        searchHelper = new TextTransformer();
        Bundle localBundle = getIntent().getExtras();
        // With no extras there are no criteria, so the screen closes and reopens Search_Activity.
        // The return skips all list setup.
        if (localBundle == null)
        {
            Toast.makeText(getApplicationContext(), " لطفا مقداری را برای جستجو تعیین کنید ", Toast.LENGTH_LONG).show();
            finish();
            startActivity(new Intent(getApplicationContext(), Search_Activity.class));
            return;
        }
        // Bundle.getString returns null for a missing key, so each of these four extras must be
        // present or toString throws.
        brandId = localBundle.getString("Brand_Id").toString();
        if (brandId.trim().equals(""))
          brandId = "0";
        if (brandId.trim().length() <= 0)
          brandId = "0";
        partNumber = localBundle.getString("Part_Number").toString();
        productName = localBundle.getString("Name_Gh").toString();
        moreDescription = localBundle.getString("More_Description").toString();
        // This is the loading row that resetPaging removes once results.size() reaches totalCount.
        footerView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loading_view, null, false);
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new ResultItemClickListener(this));
        listView.setOnScrollListener(new ResultScrollListener(this));
        results = new ArrayList();
        // The adapter wraps this same results list, so adding to results and calling
        // notifyDataSetChanged updates the rows.
        adapter = new SearchResultAdapter(this, this, R.layout.result_item_list, this.results);
        listView.setAdapter(adapter);
        ((ImageView)findViewById(R.id.No_Internet_imageView1)).setOnClickListener(new ConnectionRetryClickListener(this));
        ((ImageView)findViewById(R.id.No_Internet_Mini_imageView)).setOnClickListener(new PageReloadClickListener(this));
    }

    /**
     * Back always opens a fresh Search_Activity after closing this screen.
     */
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        startActivity(new Intent(getApplicationContext(), Search_Activity.class));
    }

    /**
     * Replaces the default title with custom_actionbar, then wires its menu button and the
     * drawer's search, update, about and exit rows to their listeners. It needs setContentView
     * first, because drawer_layout is looked up in the content view.
     */
    @SuppressLint({"NewApi"})
    public void initActionBar()
    {
      ActionBar actionBar = getActionBar();
      actionBar.setDisplayShowHomeEnabled(false);
      actionBar.setDisplayShowTitleEnabled(false);
      View customActionBarView = LayoutInflater.from(this).inflate(
    		R.layout.custom_actionbar, null);

      actionBarTitle = (TextView) customActionBarView
    		.findViewById(R.id.Custom_Actionbar_Title);
      actionBarTitle.setText("نتیجه");
      actionBar.setCustomView(customActionBarView);
      actionBar.setDisplayShowCustomEnabled(true);
      drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

      // اتصال رویداد‌ها
      ImageView actionBarMenu = (ImageView) customActionBarView
    		.findViewById(R.id.Custom_Actionbar_Menu);
      actionBarMenu
    		.setOnClickListener(new MenuToggleClickListener(this));

      TableRow searchNavRow = (TableRow) drawerLayout
    		.findViewById(R.id.Search_tableRow);
      searchNavRow
    		.setOnClickListener(new ResultToSearchClickListener(this));

      TableRow updateNavRow = (TableRow) drawerLayout
    		.findViewById(R.id.Update_tableRow);
      updateNavRow
    		.setOnClickListener(new ResultToBrandClickListener(this));

      TableRow aboutNavRow = (TableRow) drawerLayout
    		.findViewById(R.id.About_tableRow);
      aboutNavRow
    		.setOnClickListener(new ResultToAboutClickListener(this));

      TableRow exitNavRow = (TableRow) drawerLayout
    		.findViewById(R.id.Exit_tableRow);
      exitNavRow.setOnClickListener(new ResultExitClickListener(this));
}

    public void loadPage(int paramInt)
    {
        Log.v("Android Spinner JSON Data Activity", "" + paramInt);
        // paramInt goes to the SearchPageTask constructor; execute passes an empty argument array.
        new SearchPageTask(this, paramInt).execute(new String[0]);
    }

    /**
     * Reopens paging: it clears isLoading, sets hasMore and reloadPending, steps page by one and
     * refreshes the list. It removes the footer once results.size() >= totalCount, so with 30 rows
     * of 30 the footer goes.
     */
    final void resetPaging()
    {
        hasMore = true;
        isLoading = false;
        page = (1 + page);
        reloadPending = true;
        adapter.notifyDataSetChanged();
        if (results.size() >= totalCount)
          listView.removeFooterView(footerView);
    }
}

/*
 * Before opening the brand picker, counts the brands in the local database. If there are none, a
 * toast asks the user to update the app's data instead.
 */
package com.MinoVex.yadaki_application;

import android.view.View;
import android.widget.Toast;

class BrandListClickListener implements View.OnClickListener
{
  final Search_Activity activity;

  BrandListClickListener(Search_Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView) {
    // The database stays open only for the count and is closed before any dialog appears.
    this.activity.dbHelper.openDatabase();
    int i = this.activity.dbHelper.getBrandCount();
    this.activity.dbHelper.closeDatabase();
    if (i <= 0)
    {
      Toast.makeText(this.activity.getApplicationContext(), "برای مشاهده لیست برند ها، اطلاعات نرم افزار خود را بروز رسانی نمایید(از طریق منوی سمت راست)", Toast.LENGTH_LONG).show();
    }
    else
    {
      this.activity.showBrandDialog();
    }
  }
}

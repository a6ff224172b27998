/*
 * Handles a pick in the brand list dialog. It saves the chosen brand's id as activity.selectedId,
 * shows the brand name in brandNameView and closes the dialog.
 */
package com.MinoVex.yadaki_application;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener
{
  final Search_Activity activity;
  final Dialog dialog;

  BrandItemClickListener(Search_Activity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    // brandIds and brandNames are read at the same position, so the two lists must stay parallel.
    // A non-numeric id throws NumberFormatException.
    this.activity.selectedId = Long.parseLong(((String) this.activity.brandIds.get(paramInt)).toString());
    String str = ((String)this.activity.brandNames.get(paramInt)).toString();
    this.activity.brandNameView.setText("برند : " + str);
    this.dialog.cancel();
  }
}

/*
 * Handles the license-check button on Register_License. It shows the progress dialog and stops
 * with a toast if there is no available, connected network. Otherwise it posts a
 * LicenseCheckRunnable to run one second later.
 */
package com.MinoVex.yadaki_application;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

class LicenseCheckClickListener implements View.OnClickListener
{
  final Register_License activity;
  
  LicenseCheckClickListener(Register_License paramRegister_License)
  {
    this.activity = paramRegister_License;
  }
  
  public void onClick(View paramView)
  {
    this.activity.showProgressDialog();
    ConnectivityManager localConnectivityManager = (ConnectivityManager)this.activity.getSystemService("connectivity");
    NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
    if ((localNetworkInfo == null) || (!localNetworkInfo.isAvailable()) || (!localNetworkInfo.isConnected()))
    {
      this.activity.progressDialog.cancel();
      Toast.makeText(this.activity.getApplicationContext(), "برای بررسی مجوز باید به اینترنت متصل باشید لطفا اتصال شبکه اینترنت خود را بررسی نمایید", 1).show();
      return;
    }
    // A Handler built here binds to this thread's looper, which is the UI thread for a click, so
    // the runnable also runs there.
    new Handler().postDelayed(new LicenseCheckRunnable(this), 1000L);
  }
}

/*
 * Validates the activation code on Register_License before a delayed check. It shows the progress
 * dialog, then stops with a toast if the network is down, the trimmed code is empty, or the code
 * is not exactly 8 characters long. A valid code is converted with toLatinDigits and stored in
 * licenseKey, and an ActivationCheckTask is posted to run one second later.
 */
package com.MinoVex.yadaki_application;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

class RegisterCodeClickListener
  implements View.OnClickListener
{
  final Register_License activity;

  RegisterCodeClickListener(Register_License paramRegister_License)
  {
    activity = paramRegister_License;
  }

  public void onClick(View paramView)
  {
    activity.showProgressDialog();
    ConnectivityManager localConnectivityManager = (ConnectivityManager)activity.getSystemService("connectivity");
    NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
    if ((localNetworkInfo == null) || (!localNetworkInfo.isAvailable()) || (!localNetworkInfo.isConnected()))
    {
      activity.progressDialog.cancel();
      Toast.makeText(activity.getApplicationContext(), "برای ثبت کد باید به اینترنت متصل باشید لطفا اتصال شبکه اینترنت خود را بررسی نمایید", 1).show();
      return;
    }
    activity.licenseKey = activity.licenseEdit.getText().toString().trim();
    if (activity.licenseKey.equals(""))
    {
      activity.progressDialog.cancel();
      Toast.makeText(activity.getApplicationContext(), "لطفا کد هشت رقمی را وارد نمایید", 1).show();
      activity.licenseEdit.requestFocus();
      return;
    }
    // Length is counted on the trimmed text before digit conversion: "1234 5678" has 9 characters
    // and is rejected.
    if ((activity.licenseKey.length() < 8) || (activity.licenseKey.length() > 8))
    {
      activity.progressDialog.cancel();
      Toast.makeText(activity.getApplicationContext(), "کد باید هشت رقم باشد.لطفا دقت نمایید", 1).show();
      activity.licenseEdit.requestFocus();
      return;
    }
    // licenseKey is overwritten here, so ActivationCheckTask reads the converted code, not the raw
    // input.
    activity.licenseKey = activity.toLatinDigits(activity.licenseKey);
    new Handler().postDelayed(new ActivationCheckTask(this), 1000L);
  }
}

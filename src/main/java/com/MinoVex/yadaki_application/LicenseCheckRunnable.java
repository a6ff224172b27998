/*
 * Completes a license check started by LicenseCheckClickListener, reaching Register_License
 * through that listener. When isLicensed is true, it writes hashedKey into the license database,
 * creating the database first if it does not exist. It then closes the progress dialog and moves
 * to Search_Activity. If isLicensed is false, or creating the database throws, it closes the
 * dialog and shows a toast.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;

class LicenseCheckRunnable
  implements Runnable
{
  final LicenseCheckClickListener parent;
  
  LicenseCheckRunnable(LicenseCheckClickListener parent1)
  {
    this.parent = parent1;
  }
  
  public void run()
  {
    if (parent.activity.isLicensed())
    {
      if (parent.activity.licenseManager.databaseExists())
      {
        parent.activity.licenseManager.openDatabase();
        // Deleting first leaves a single license row when the database already holds rows.
        parent.activity.licenseManager.deleteLicenses();
        parent.activity.licenseManager.insertLicense(parent.activity.hashedKey);
        parent.activity.licenseManager.closeDatabase();
        parent.activity.progressDialog.cancel();
        Toast.makeText(parent.activity.getApplicationContext(), "شما قبلا برای این برنامه کد فعال سازی تهیه کرده اید.برنامه با موفقیت فعال شد", 1).show();
        Intent localIntent1 = new Intent(parent.activity.getApplicationContext(), Search_Activity.class);
        // finish runs before startActivity, so the register screen is not left behind the search
        // screen.
        parent.activity.finish();
        parent.activity.startActivity(localIntent1);
      }
      else
      {
        try
        {
          // Only this branch can throw an IOException, from creating the database. In that case
          // nothing is inserted and the user stays on the register screen.
          parent.activity.licenseManager.createIfMissing();
          parent.activity.licenseManager.openDatabase();
          parent.activity.licenseManager.insertLicense(parent.activity.hashedKey);
          parent.activity.licenseManager.closeDatabase();
          parent.activity.progressDialog.cancel();
          Toast.makeText(parent.activity.getApplicationContext(), "شما قبلا برای این برنامه کد فعال سازی تهیه کرده اید.برنامه با موفقیت فعال شد", 1).show();
          Intent localIntent2 = new Intent(parent.activity.getApplicationContext(), Search_Activity.class);
          parent.activity.finish();
          parent.activity.startActivity(localIntent2);
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
          parent.activity.progressDialog.cancel();
          Toast.makeText(parent.activity.getApplicationContext(), "متاسفانه مشکلی در عملکرد برنامه به وجود آمده است.دوباره امتحان کنید", 1).show();
        }
      }
    }
    else
    {
      parent.activity.progressDialog.cancel();
      Toast.makeText(parent.activity.getApplicationContext(), "شما تا کنون هیچ کدی را برای این گوشی فعال نکرده اید", 1).show();
    }
  }
}

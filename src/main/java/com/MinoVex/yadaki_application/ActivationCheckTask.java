/*
 * Finishes an activation attempt, reaching all its state through host.activity (licenseManager,
 * hashedKey, progressDialog). If isLicensed() is true it skips the server and only stores
 * hashedKey in the license database. Otherwise it calls registerLicense() and branches on the
 * trimmed reply. Only "20" stores the key, and any other reply just shows an error toast. Storing
 * works one of two ways: if the database exists it is opened, cleared, given the key and closed;
 * if not, it is created, opened, given the key and closed. Each outcome cancels the progress
 * dialog before showing its toast.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;

class ActivationCheckTask implements Runnable {
	/**
	 * The listener that launched this task, kept only as a path to its activity.
	 */
	final RegisterCodeClickListener host;

	ActivationCheckTask(RegisterCodeClickListener host) {
		this.host = host;
	}

	@Override
	public void run() {
		// The braces are missing here, so each else binds to the nearest if. The first else pairs
		// with databaseExists(), and the second else pairs with isLicensed().
		if (this.host.activity.isLicensed())
			if (this.host.activity.licenseManager.databaseExists())
			{
				// The database is opened around insertLicense(hashedKey) and closed again.
				// deleteLicenses() runs only in the branches where the database already exists.
				this.host.activity.licenseManager.openDatabase();
				// Runs after openDatabase() and before insertLicense(), so the insert lands in a
				// table emptied of earlier rows.
				this.host.activity.licenseManager.deleteLicenses();
				this.host.activity.licenseManager
						.insertLicense(this.host.activity.hashedKey);
				this.host.activity.licenseManager.closeDatabase();
				// Cancelling here, before the toast and navigation, keeps the spinner from staying
				// over the next screen.
				this.host.activity.progressDialog.cancel();
				// A duration of 1 is Toast.LENGTH_LONG.
				Toast.makeText(
								this.host.activity.getApplicationContext(),
								"شما قبلا برای این برنامه کد فعال سازی تهیه کرده اید.برنامه با موفقیت فعال شد",
								1).show();
				Intent localIntent = new Intent(
						this.host.activity.getApplicationContext(),
						Search_Activity.class);
				// finish() comes before startActivity(), so Back from Search_Activity does not
				// return to this screen.
				this.host.activity.finish();
				this.host.activity.startActivity(localIntent);
			} else
				try {
					// An IOException here or in the later calls skips the navigation, so the user
					// stays on this screen and can retry.
					this.host.activity.licenseManager.createIfMissing();
					this.host.activity.licenseManager.openDatabase();
					this.host.activity.licenseManager
							.insertLicense(this.host.activity.hashedKey);
					this.host.activity.licenseManager.closeDatabase();
					this.host.activity.progressDialog.cancel();
					Toast.makeText(
									this.host.activity.getApplicationContext(),
									"شما قبلا برای این برنامه کد فعال سازی تهیه کرده اید.برنامه با موفقیت فعال شد",
									1).show();
					Intent localIntent = new Intent(
							this.host.activity.getApplicationContext(),
							Search_Activity.class);
					this.host.activity.finish();
					this.host.activity.startActivity(localIntent);
				} catch (IOException e) {
					e.printStackTrace();
					this.host.activity.progressDialog.cancel();
					Toast.makeText(
									this.host.activity.getApplicationContext(),
									"متاسفانه مشکلی در عملکرد برنامه به وجود آمده است.دوباره امتحان کنید",
									1).show();
				}
		else {
			// The server answers with a status code that selects the message
			String response = this.host.activity.registerLicense();
			// trim() lets a reply with surrounding whitespace still match, so "20\n" becomes "20"
			// and reaches the success branch.
			if (response.trim().equals("0")) {
				this.host.activity.progressDialog.cancel();
				Toast.makeText(this.host.activity.getApplicationContext(),
								"متاسفانه خطای غیر منتظره ای رخ داده است.لطفا بعدا دوباره سعی کنید",
								1).show();
			} else if (response.trim().equals("14")) {
				this.host.activity.progressDialog.cancel();
				Toast.makeText(this.host.activity.getApplicationContext(),
								"لطفا کد هشت رقمی را به صورت صحیح وارد نمایید", 1)
						.show();
			} else if (response.trim().equals("15")) {
				this.host.activity.progressDialog.cancel();
				Toast.makeText(
								this.host.activity.getApplicationContext(),
								"کد وارد شده معتبر نمی باشد.لطفا نسبت به تهیه کد فعال سازی اقدام نمایید",
								1).show();
			} else if (response.trim().equals("23")) {
				this.host.activity.progressDialog.cancel();
				Toast.makeText(
								this.host.activity.getApplicationContext(),
								"کد وارد شده معتبر نمی باشد.لطفا نسبت به تهیه کد فعال سازی برای این نرم افزار اقدام نمایید",
								1).show();
			} else if (response.trim().equals("18")) {
				this.host.activity.progressDialog.cancel();
				Toast.makeText(this.host.activity.getApplicationContext(),
								"متاسفم!این کد قبلا توسط شخص دیگری مورد استفاده قرار گرفته است",
								1).show();
			} else if (response.trim().equals("19")) {
				this.host.activity.progressDialog.cancel();
				Toast.makeText(this.host.activity.getApplicationContext(),
								"متاسفانه خطای غیر منتظره ای رخ داده است.لطفا بعدا دوباره سعی کنید",
								1).show();
			} else if (response.trim().equals("20")) {
				// Stores the key exactly as the isLicensed() branch does; only the toast text
				// differs.
				if (this.host.activity.licenseManager.databaseExists())
				{
					this.host.activity.licenseManager.openDatabase();
					this.host.activity.licenseManager.deleteLicenses();
					this.host.activity.licenseManager
							.insertLicense(this.host.activity.hashedKey);
					this.host.activity.licenseManager.closeDatabase();
					this.host.activity.progressDialog.cancel();
					Toast.makeText(
									this.host.activity.getApplicationContext(),
									"تبریک! برنامه با موفقیت فعال شد.هم اکنون میتوانید از آن استفاده کنید",
									1).show();
					Intent localIntent = new Intent(
							this.host.activity.getApplicationContext(),
							Search_Activity.class);
					this.host.activity.finish();
					this.host.activity.startActivity(localIntent);
				} else {
					try {
						this.host.activity.licenseManager.createIfMissing();
						this.host.activity.licenseManager.openDatabase();
						this.host.activity.licenseManager
								.insertLicense(this.host.activity.hashedKey);
						this.host.activity.licenseManager.closeDatabase();
						this.host.activity.progressDialog.cancel();
						Toast.makeText(
										this.host.activity
												.getApplicationContext(),
										"تبریک! برنامه با موفقیت فعال شد.هم اکنون میتوانید از آن استفاده کنید",
										1).show();
						Intent localIntent = new Intent(
								this.host.activity.getApplicationContext(),
								Search_Activity.class);
						this.host.activity.finish();
						this.host.activity.startActivity(localIntent);
					} catch (IOException e) {
						this.host.activity.progressDialog.cancel();
						Toast.makeText(
										this.host.activity
												.getApplicationContext(),
										"متاسفانه مشکلی در عملکرد برنامه به وجود آمده است.دوباره امتحان کنید",
										1).show();
						e.printStackTrace();
					}
				}
			} else {
				// Any unlisted reply, such as "21" or an empty string, ends here with the generic
				// error toast.
				this.host.activity.progressDialog.cancel();
				Toast.makeText(this.host.activity.getApplicationContext(),
								"متاسفانه خطای غیر منتظره ای رخ داده است.لطفا بعدا دوباره سعی کنید",
								1).show();
			}
		}
	}
}

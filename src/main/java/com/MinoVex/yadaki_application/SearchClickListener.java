/*
 * Starts a part search. At least one criterion must be set and the device must have a connected
 * network. The criteria are then passed as string extras to Search_Result_Activity, and this
 * screen is finished.
 */
package com.MinoVex.yadaki_application;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {
	final Search_Activity activity;

	SearchClickListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		String str1 = this.activity.partNumberEdit.getText().toString().trim();
		String str2 = this.activity.nameEdit.getText().toString().trim();
		String str3 = this.activity.descriptionEdit.getText().toString().trim();
		// The search is refused only when no brand is chosen (selectedId <= 0) and all three
		// trimmed fields are empty. Whitespace-only input counts as empty, and a name of "x" alone
		// is enough to pass.
		if ((this.activity.selectedId <= 0L) && (str1.equals(""))
				&& (str2.equals(""))
				&& (str3.equals("")))
			
			Toast.makeText(this.activity.getApplicationContext(),
							" لطفا مقداری را برای جستجو تعیین کنید ", Toast.LENGTH_LONG).show();
		else {
			NetworkInfo localNetworkInfo = ((ConnectivityManager) this.activity
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// All three checks must hold. Without a connection, a toast is shown and the entered
			// criteria stay on screen.
			if ((localNetworkInfo != null)
					&& (localNetworkInfo.isAvailable())
					&& (localNetworkInfo.isConnected())) {
				this.activity.finish();
				// Only the part number goes through toLatinDigits; the name and description are
				// sent as typed.
				String str4 = this.activity.toLatinDigits(str1);
				Intent localIntent = new Intent(
						this.activity.getApplicationContext(),
						Search_Result_Activity.class);
				// Concatenating with "" sends the id as a string, so a search with no brand chosen
				// sends "0".
				localIntent.putExtra("Brand_Id", "" + this.activity.selectedId);
				localIntent.putExtra("Part_Number", str4);
				localIntent.putExtra("Name_Gh", str2);
				localIntent.putExtra("More_Description", str3);
				this.activity.startActivity(localIntent);
			} else {
				Toast.makeText(
						this.activity.getApplicationContext(),
						"شما به شبکه اینترنت متصل نیستید. لطفا اتصال شبکه اینترنت خود را بررسی نمایید",
						Toast.LENGTH_LONG) .show();
			}
		}
	}
}

/*
 * Starts a data update when a network connection is active, and otherwise shows a toast.
 */
package com.MinoVex.yadaki_application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class UpdateClickListener implements View.OnClickListener {
	final Search_Activity activity;

	UpdateClickListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		NetworkInfo networkInfo = ((ConnectivityManager) this.activity
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if ((networkInfo != null) && (networkInfo.isAvailable())
				&& (networkInfo.isConnected())) {
			// The panels are swapped before loadUpdates() is called, so the loading panel is
			// visible while the update runs.
			this.activity.findViewById(R.id.UpdateSoftwere_Panel)
					.setVisibility(View.GONE);
			this.activity.findViewById(R.id.Update_Loading_Panel)
					.setVisibility(View.VISIBLE);
			this.activity.loadUpdates();
		} else
			Toast.makeText(
							this.activity.getApplicationContext(),
							"شما به شبکه اینترنت متصل نیستید.لطفا به شبکه اینترنت متصل شوید",
							Toast.LENGTH_LONG).show();
	}
}

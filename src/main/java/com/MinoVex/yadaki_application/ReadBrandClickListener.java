package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class ReadBrandClickListener implements View.OnClickListener {
	final Search_Activity activity;

	ReadBrandClickListener(Search_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		// Opens Read_Brand on top of this screen, which is not finished, then calls
		// drawerLayout.closeDrawers().
		Intent localIntent = new Intent(
				this.activity.getApplicationContext(), Read_Brand.class);
		this.activity.startActivity(localIntent);
		this.activity.drawerLayout.closeDrawers();
	}
}

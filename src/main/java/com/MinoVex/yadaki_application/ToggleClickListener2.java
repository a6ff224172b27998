package com.MinoVex.yadaki_application;

import android.view.Gravity;
import android.view.View;

class ToggleClickListener2 implements View.OnClickListener {
    final Read_Brand activity;

    ToggleClickListener2(Read_Brand activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same Gravity.RIGHT is passed to f and e. Change both together.
        if (activity.drawerLayout.f(Gravity.RIGHT)) {
            activity.drawerLayout.b();
        } else {
            activity.drawerLayout.e(Gravity.RIGHT);
        }
    }
}

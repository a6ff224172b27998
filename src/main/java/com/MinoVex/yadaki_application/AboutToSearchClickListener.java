/*
 * Opens the search screen from the about screen, then closes all of the about screen's drawers so
 * the side menu is shut if the user returns.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class AboutToSearchClickListener implements View.OnClickListener {
    final About about;

    AboutToSearchClickListener(About about)
    {
        this.about = about;
    }

    @Override
    public void onClick(View v)
    {
        Intent myIntent = new Intent(about.getApplicationContext(), Search_Activity.class);
        about.startActivity(myIntent);
        about.drawerLayout.closeDrawers();
    }
}

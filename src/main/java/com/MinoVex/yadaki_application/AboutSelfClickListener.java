/*
 * Click handler for the drawer's About entry while About is already showing: it starts the About
 * activity again and then closes the drawer.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class AboutSelfClickListener implements View.OnClickListener {

    final About about;

    AboutSelfClickListener(About about) {
        super();
        this.about = about;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(about.getApplicationContext(),
                About.class);
        about.startActivity(intent);
        about.drawerLayout.closeDrawers();
    }

}

/*
 * Click handler on the About screen that opens the brand list activity and then shuts the
 * navigation drawer.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class AboutReadBrandClickListener implements View.OnClickListener {

    final About about;

    AboutReadBrandClickListener(About about) {
        super();
        this.about = about;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(about.getApplicationContext(),
                Read_Brand.class);
        about.startActivity(intent);
        // About is not finished, so the drawer is closed here and is already shut when the user
        // comes back to this screen.
        about.drawerLayout.closeDrawers();
    }

}

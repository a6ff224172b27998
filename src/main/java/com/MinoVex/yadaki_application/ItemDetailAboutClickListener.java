/*
 * Click handler on the item detail screen that opens the About activity and then closes that
 * screen's navigation drawer.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class ItemDetailAboutClickListener implements View.OnClickListener {

    final Item_Detail itemDetail;

    ItemDetailAboutClickListener(Item_Detail itemDetail) {
        super();
        this.itemDetail = itemDetail;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(itemDetail.getApplicationContext(),
                About.class);
        itemDetail.startActivity(intent);
        // Item_Detail stays in the back stack, so its drawer is closed for when the user returns.
        itemDetail.drawerLayout.closeDrawers();
    }

}

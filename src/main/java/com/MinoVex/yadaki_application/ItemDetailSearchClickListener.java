/*
 * Click handler on the item detail screen that opens the search activity and then closes the
 * navigation drawer.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class ItemDetailSearchClickListener implements View.OnClickListener {

    final Item_Detail itemDetail;

    ItemDetailSearchClickListener(Item_Detail itemDetail) {
        super();
        this.itemDetail = itemDetail;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(itemDetail.getApplicationContext(),
                Search_Activity.class);
        itemDetail.startActivity(intent);
        // The detail activity stays in the back stack, so its drawer is closed for when the user
        // returns.
        itemDetail.drawerLayout.closeDrawers();

    }

}

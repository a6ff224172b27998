/*
 * Click handler on the item detail screen that opens the brand list activity and then closes the
 * detail screen's navigation drawer.
 */
package com.MinoVex.yadaki_application;

import android.content.Intent;
import android.view.View;

class ItemDetailReadBrandClickListener implements View.OnClickListener {

    final Item_Detail itemDetail;

    ItemDetailReadBrandClickListener(Item_Detail itemDetail) {
        super();
        this.itemDetail = itemDetail;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(
                itemDetail.getApplicationContext(), Read_Brand.class);
        itemDetail.startActivity(intent);
        // The detail activity is not finished, so its drawer is shut here and is closed when the
        // user comes back.
        itemDetail.drawerLayout.closeDrawers();
    }

}

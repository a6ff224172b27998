/*
 * Toggles the right-hand drawer of an Item_Detail screen on each click: when the right drawer is
 * open, closeDrawers() shuts all drawers; otherwise only the right one opens.
 */
package com.MinoVex.yadaki_application;

import android.view.Gravity;
import android.view.View;

class ItemDetailToggleClickListener implements View.OnClickListener {

    final Item_Detail itemDetail;

    ItemDetailToggleClickListener(Item_Detail itemDetail) {
        super();
        this.itemDetail = itemDetail;
    }

    @Override
    public void onClick(final View v) {
        if (itemDetail.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            itemDetail.drawerLayout.closeDrawers();
        } else {
            itemDetail.drawerLayout.openDrawer(Gravity.RIGHT);
        }

    }

}

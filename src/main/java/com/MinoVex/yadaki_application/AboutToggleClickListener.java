/*
 * Toggles the About screen's right-hand drawer: a click closes every drawer when the right one is
 * open, and otherwise opens the right one.
 */
package com.MinoVex.yadaki_application;

import android.view.Gravity;
import android.view.View;

/**
 * Click handler bound to the About page's drawerLayout.
 */
class AboutToggleClickListener
  implements View.OnClickListener
{
  final About about;

  AboutToggleClickListener(About infoPage)
  {
    about = infoPage;
  }

  public void onClick(View paramView)
  {
    if (about.drawerLayout.isDrawerOpen(Gravity.RIGHT))
    {
      about.drawerLayout.closeDrawers();
      // The early return keeps the open call from running straight after the close, which would
      // reopen the drawer on the same click.
      return;
    }
    about.drawerLayout.openDrawer(Gravity.RIGHT);
  }
}

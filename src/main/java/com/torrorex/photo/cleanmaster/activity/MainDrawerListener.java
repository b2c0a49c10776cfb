package com.torrorex.photo.cleanmaster.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // An open drawer clears drawerClosed, so a drag to close it does not notify the menu.
        activity.drawerClosed = false;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerClosed = true;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Only a drag that starts while the drawer is closed reaches refreshReplies, and only when
        // menuFragment exists.
        if (newState == DrawerLayout.STATE_DRAGGING) {
            if (activity.drawerClosed) {
                if (null != activity.menuFragment) {
                    activity.menuFragment.refreshReplies();
                }
            }
        }
    }
}

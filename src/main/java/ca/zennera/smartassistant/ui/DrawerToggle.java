/*
 * Ties HomeActivity's drawer layout to its action bar. The drawer icon then animates, and the open
 * and close strings describe the drawer's state to accessibility services. Each time the drawer
 * finishes opening or closing, the activity is asked to rebuild its options menu.
 */
package ca.zennera.smartassistant.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import ca.zennera.smartassistant.leakDetector.R;

import androidx.appcompat.app.ActionBarDrawerToggle;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerToggle extends ActionBarDrawerToggle {
    final HomeActivity activity;

    DrawerToggle(HomeActivity activity, View drawerLayout) {
        // The cast assumes the view passed in is a DrawerLayout; any other view fails here with a
        // ClassCastException.
        super(activity, (DrawerLayout) drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.activity = activity;
    }

    // drawer opened
    @Override
    public void onDrawerOpened(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        super.onDrawerOpened(drawerView);
        // Invalidating makes the system run menu setup again, so menu items can reflect whether
        // the drawer is showing.
        this.activity.invalidateOptionsMenu();
    }

    // drawer closed
    @Override
    public void onDrawerClosed(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onDrawerClosed(view);
        this.activity.invalidateOptionsMenu();
    }
}

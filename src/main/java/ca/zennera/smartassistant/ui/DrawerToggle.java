package ca.zennera.smartassistant.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import ca.zennera.smartassistant.leakDetector.R;

import e.b_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drawer toggle that refreshes the options menu whenever the drawer opens or closes.
 */
public final class DrawerToggle extends b_2 {
    final HomeActivity activity;

    DrawerToggle(HomeActivity activity, View drawerLayout) {
        super(activity, (DrawerLayout) drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.activity = activity;
    }

    // drawer opened
    @Override
    public void a(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        super.a(drawerView);
        // Rebuilds the menu so it matches the open state of the drawer.
        this.activity.invalidateOptionsMenu();
    }

    // drawer closed
    @Override
    public void b(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.b(view);
        this.activity.invalidateOptionsMenu();
    }
}

/*
 * Shows the about-application screen. Its text view scrolls by itself through a
 * ScrollingMovementMethod, and the action bar gets an up arrow and a localized title. Tapping the
 * arrow goes back, the same as the Back key.
 */
package ca.zennera.smartassistant.ui;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import ca.zennera.smartassistant.leakDetector.R;

import common.BaseActivity;
import common.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class AboutApplicationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_application);
        ((TextView) findViewById(ViewIds.aboutText)).setMovementMethod(new ScrollingMovementMethod());
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.about_application));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up arrow enabled in onCreate. Returning true marks the tap as
        // consumed, so the base class does not handle it as well.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

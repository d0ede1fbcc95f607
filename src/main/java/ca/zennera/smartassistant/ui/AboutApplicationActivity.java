package ca.zennera.smartassistant.ui;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import ca.zennera.smartassistant.leakDetector.R;

import common.BaseActivity;
import common.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen that shows the about text in a scrollable view, with an up button that goes back.
 */
public final class AboutApplicationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_application);
        ((TextView) findViewById(ViewIds.aboutText)).setMovementMethod(new ScrollingMovementMethod());
        // The action bar may be absent depending on the theme, so each use is null-checked.
        e.a_2 actionBar = this.L();
        if (actionBar != null) {
            actionBar.s(true);
        }
        e.a_2 actionBar1 = this.L();
        if (actionBar1 != null) {
            actionBar1.A(this.getString(R.string.about_application));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home id is the up arrow in the action bar; it acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

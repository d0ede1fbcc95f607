/*
 * Shows the privacy text in a scrollable TextView with an up arrow in the action bar; tapping that
 * arrow runs the same path as the back key.
 */
package ca.zennera.smartassistant.ui.privacy_policy;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import ca.zennera.smartassistant.leakDetector.R;

import common.BaseActivity;
import common.ViewIds;

public final class PrivacyViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_view);

        TextView tvPrivacy = findViewById(ViewIds.privacyText);
        // Scrolling is handled by the TextView itself, so the layout needs no ScrollView around
        // it.
        tvPrivacy.setMovementMethod(new ScrollingMovementMethod());

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as the framework's home item id, and true marks the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

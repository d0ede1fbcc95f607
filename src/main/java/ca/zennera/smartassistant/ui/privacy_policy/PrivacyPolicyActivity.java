package ca.zennera.smartassistant.ui.privacy_policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.ui.HomeActivity;

import common.BaseActivity;
import common.ViewIds;

import policy.PrivacyPolicyDetailFragment;
import policy.PrivacyPolicyFragment;

import storage.FirstRunStore;

/**
 * Hosts the privacy policy flow in a single fragment container, starting with the summary fragment
 * and moving to the detail fragment on request.
 */
public final class PrivacyPolicyActivity extends BaseActivity {
    /**
     * Both shared elements are looked up in the current layout, so the logo and title views must
     * exist with transition names set, or the transaction fails.
     */
    private void replaceFragmentWithTransition(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .addSharedElement(findViewById(ViewIds.logoImage),
                        findViewById(ViewIds.logoImage).getTransitionName())
                .addSharedElement(findViewById(ViewIds.titleText),
                        findViewById(ViewIds.titleText).getTransitionName())
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(tag)
                .commit();
    }

    @SuppressWarnings("unused")
    public void showPrivacyFragment() {
        replaceFragmentWithTransition(new PrivacyPolicyDetailFragment(), "TAG");
    }

    @SuppressWarnings("unused")
    public void acceptPrivacyPolicy(View view) {
        // The acceptance is saved before HomeActivity is started so that the next screen sees the
        // stored result; finish() then keeps this screen off the back stack.
        new FirstRunStore(this).acceptPrivacy();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // A recreated screen, after rotation, keeps the fragment it had, so the summary is added
        // on the first create only.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new PrivacyPolicyFragment())
                .commit();
    }
}

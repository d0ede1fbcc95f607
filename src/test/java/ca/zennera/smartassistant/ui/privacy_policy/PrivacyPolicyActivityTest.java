/*
 * Checks the privacy policy screen under Robolectric. One test opens the full policy, goes back
 * and accepts. It then checks that consent is stored, that home is started and that the activity
 * finishes. The other test recreates the activity and checks that the fragment manager still holds
 * a single fragment.
 */
package ca.zennera.smartassistant.ui.privacy_policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ca.zennera.smartassistant.leakDetector.R;
import policy.PrivacyPolicyDetailFragment;
import storage.FirstRunStore;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void acceptingAfterReadingThePolicyRecordsConsentAndOpensHome() {
        // The store starts with no consent, so acceptance below is what sets it.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertFalse(new FirstRunStore(activity).hasAcceptedPrivacy());

        activity.findViewById(R.id.readPolicyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the policy swaps the detail fragment into the container, after the looper runs
        // the transaction.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof PrivacyPolicyDetailFragment);
        // Back leaves the detail view, and the accept button is pressed after that.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.acceptButton).performClick();
        assertTrue(new FirstRunStore(activity).hasAcceptedPrivacy());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("ca.zennera.smartassistant.ui.HomeActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRotatedScreenKeepsOneSummary() {
        // recreate() acts like a rotation: a second fragment must not be added on top of the
        // restored one.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}

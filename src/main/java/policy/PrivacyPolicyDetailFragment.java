package policy;

import androidx.fragment.app.Fragment;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * The full privacy policy text; back returns to the summary, where it is accepted.
 */
public final class PrivacyPolicyDetailFragment extends Fragment {

    public PrivacyPolicyDetailFragment() {
        // Fragment inflates this layout itself, so no onCreateView is needed.
        super(R.layout.fragment_privacy_policy_detail);
    }
}

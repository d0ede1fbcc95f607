package policy;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.ui.privacy_policy.PrivacyPolicyActivity;

import common.ViewIds;

/**
 * The privacy policy summary: its button opens the full policy, and its accept button calls
 * acceptPrivacyPolicy on the activity through the layout's onClick.
 */
public final class PrivacyPolicyFragment extends Fragment {

    public PrivacyPolicyFragment() {
        super(R.layout.fragment_privacy_policy);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast needs PrivacyPolicyActivity as host; any other host throws ClassCastException
        // on tap.
        view.findViewById(ViewIds.readPolicyButton).setOnClickListener(
                button -> ((PrivacyPolicyActivity) requireActivity()).showPrivacyFragment());
    }
}

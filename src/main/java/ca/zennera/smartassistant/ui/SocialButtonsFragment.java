/*
 * Shows a set of social buttons from its layout and acts as the single click listener for all
 * seven of them. Each button id maps to a link string resource that opens in a viewer app. The
 * phone button is the exception: it opens the dialer with a number from resources.
 */
package ca.zennera.smartassistant.ui;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ca.zennera.smartassistant.leakDetector.R;

public class SocialButtonsFragment extends Fragment implements View.OnClickListener {

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.startActivity(intent);
    }

    @Override
    public void onClick(final View view) {
        // Starts empty, so the phone button and any unmatched id skip the openUrl call below.
        String link = "";
        switch(view.getId()) {
            case R.id.social_facebook:
                link = this.getString(R.string.social_facebook_link);
                break;
            case R.id.social_linkedin:
                link = this.getString(R.string.social_linkedIn_url);
                break;
            case R.id.social_telegram:
                link = this.getString(R.string.social_telegram_url);
                break;
            case R.id.social_instagram:
                link = this.getString(R.string.social_instagram_url);
                break;
            case R.id.social_phone:
                Uri uri = Uri.parse(this.getString(R.string.social_phone_number));
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                this.startActivity(intent);
                break;
            case R.id.social_youtube:
                link = this.getString(R.string.social_youtube_url);
                break;
            case R.id.social_aparat:
                link = this.getString(R.string.social_aparat_url);
                break;
        }

        if (!link.isEmpty()) {
            this.openUrl(link);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_social_buttons, container, false);
        // Each of these ids has to exist in the inflated layout; a missing one gives null, and its
        // setOnClickListener call below throws.
        Button btnFacebook  = view.findViewById(R.id.social_facebook);
        Button btnLinkedin  = view.findViewById(R.id.social_linkedin);
        Button btnTelegram  = view.findViewById(R.id.social_telegram);
        Button btnInstagram = view.findViewById(R.id.social_instagram);
        Button btnPhone     = view.findViewById(R.id.social_phone);
        Button btnAparat    = view.findViewById(R.id.social_aparat);
        Button btnYouTube   = view.findViewById(R.id.social_youtube);
        btnFacebook.setOnClickListener(this);
        btnLinkedin.setOnClickListener(this);
        btnTelegram.setOnClickListener(this);
        btnInstagram.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        btnAparat.setOnClickListener(this);
        btnYouTube.setOnClickListener(this);
        return view;
    }
}

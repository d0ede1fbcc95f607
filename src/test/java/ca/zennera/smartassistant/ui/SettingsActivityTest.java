/*
 * Uses Robolectric to check the settings screen, first for the company logo and then for the
 * language option. The logo test picks an 8×8 PNG through a faked pick result. It then checks that
 * the logo was saved to a file, that its name was recorded and that it is shown. After that the
 * test confirms deletion and checks that the file is removed and the upload button is back. The
 * language test asks the preference to accept a new value and checks that home is restarted on a
 * cleared task.
 */
package ca.zennera.smartassistant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.ListPreference;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import app.export.ExportFileHelper;
import app.export.SettingsStore;
import ca.zennera.smartassistant.leakDetector.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open() {
        // The platform creates the manifest's providers at start; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs work posted during start so the views reflect the stored settings before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The logo image and the upload button are shown as opposites: one VISIBLE, the other GONE.
     */
    private static void assertLogoShown(Activity activity, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, activity.findViewById(R.id.companyLogoImage).getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, activity.findViewById(R.id.image_upload_button).getVisibility());
    }

    /** Picasso decodes on its own threads and posts the picture back after a delay on the clock. */
    private static boolean pictureLoads(ImageView view) throws InterruptedException {
        // Up to 500 rounds of a real 20 ms sleep, which gives Picasso's threads time, and a 50 ms
        // advance of the looper clock, which delivers delayed posts; about 10 s of real time at
        // most.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return view.getDrawable() != null;
    }

    @Test
    public void uploadedLogoIsStoredAndShownAndDeleteRemovesIt() throws InterruptedException {
        SettingsActivity activity = open();
        assertLogoShown(activity, false);

        activity.findViewById(R.id.image_upload_button).performClick();
        // The upload button starts a pick for a result, and that request is replayed below with
        // the chosen picture.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes an 8×8 bitmap as PNG so the content resolver has real image bytes to serve.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver returns these bytes when the picked content URI is opened.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the picked URI as if the gallery had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();

        File logo = new ExportFileHelper(activity).getSavedFile();
        assertTrue(logo.length() > 0);
        // The saved file's name is what the settings store records as the logo.
        assertEquals(logo.getName(), new SettingsStore(activity).getCompanyLogoName());
        assertLogoShown(activity, true);
        assertTrue(pictureLoads(activity.findViewById(R.id.companyLogoImage)));

        activity.findViewById(R.id.delete_button).performClick();
        // Deletion goes through a confirmation dialog; only its positive button removes the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logo.exists());
        assertLogoShown(activity, false);
    }

    @Test
    public void changingTheLanguageRestartsHome() {
        SettingsActivity activity = open();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        ListPreference language = fragment.findPreference("language");

        // true means the change listener accepted the new value, which is the step that starts
        // home.
        assertTrue(language.callChangeListener("en"));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("ca.zennera.smartassistant.ui.HomeActivity", home.getComponent().getClassName());
        // Exactly these two flags, so home starts on top of a cleared stack in a new task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }
}

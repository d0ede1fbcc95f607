/*
 * Drives the home screen through Robolectric as a user who has already accepted the privacy policy
 * and registered. One test taps each drawer item and reads the intent it starts. The other test
 * saves a report that lists a picture file and then starts a new report. It chooses the dialog's
 * negative button and checks that the stored report and its picture are gone and that the wizard
 * opens for leak detection.
 */
package ca.zennera.smartassistant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.export.ExportFileHelper;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.models.ReportFile;
import ca.zennera.smartassistant.ui.privacy_policy.PrivacyViewActivity;
import ca.zennera.smartassistant.wizard.ConcreteWizardActivity;
import reports.ReportType;
import storage.FirstRunStore;
import storage.ReportStoreImpl;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Consent and registration are written to the first-run store before the activity is built, so
     * setup runs with both already in place.
     */
    private static HomeActivity open() {
        FirstRunStore store = new FirstRunStore(RuntimeEnvironment.getApplication());
        store.acceptPrivacy();
        store.register("Ann", "ann@example.com");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeActivity home = open();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
        // items and screens are parallel arrays: the menu item at index i must start the activity
        // class at the same index.
        int[] items = {R.id.nav_item_about_application, R.id.nav_item_privacy_policy, R.id.nav_item_settings};
        Class<?>[] screens = {AboutApplicationActivity.class, PrivacyViewActivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            // getNextStartedActivity consumes the intent it returns, so each pass reads the
            // activity started by its own tap.
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Feedback starts no screen of the app; it sends a VIEW intent for the URL string
        // resource.
        menu.performIdentifierAction(R.id.nav_item_feedback, 0);
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals(home.getString(R.string.social_feedback_url), feedback.getDataString());
    }

    @Test
    public void newReportOverASavedOneClearsItAndItsPictures() throws Exception {
        HomeActivity home = open();
        // A real file is created and named in the report, so its deletion can be checked on disk.
        File picture = new ExportFileHelper(home).createImageFile();
        ReportFile file = new ReportFile();
        file.setName(picture.getName());
        Report report = new Report();
        report.setFiles(new ArrayList<>(List.of(file)));
        ReportStoreImpl store = new ReportStoreImpl(ReportType.LEAK_DETECTION, home);
        store.save(report);

        // With a report saved, the button asks first; the positive button continues the last form
        // and the negative one is used to start over.
        home.findViewById(R.id.newReportButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.wizard_dialog_continue_last_form),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs work posted to the main looper by the click, before the store and file are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(store.hasReport());
        assertFalse(picture.exists());
        Intent wizard = shadowOf(home).getNextStartedActivity();
        assertEquals(ConcreteWizardActivity.class.getName(), wizard.getComponent().getClassName());
        // The report type reaches the wizard as the enum's name in a string extra.
        assertEquals("LEAK_DETECTION", wizard.getStringExtra("REPORT_TYPE_KEY"));
    }
}

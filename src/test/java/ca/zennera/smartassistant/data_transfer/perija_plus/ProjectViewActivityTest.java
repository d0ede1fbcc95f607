/*
 * Checks that opening a project in ProjectViewActivity clears its new flag in the database, and
 * that the delete menu asks for confirmation: cancelling keeps both the project and the screen,
 * while confirming removes the project and finishes the activity.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

import app.device.ReportDao;
import app.device.ReportEntity;
import ca.zennera.smartassistant.database.AppDatabase;
import ca.zennera.smartassistant.leakDetector.R;

@RunWith(RobolectricTestRunner.class)
public class ProjectViewActivityTest {

    @After
    public void closeDatabase() throws Exception {
        // Closes the shared database and nulls its static instance so the next test opens a new
        // one.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((AppDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    /**
     * Taps the delete menu item, presses the given button on the dialog that appears, and idles
     * the looper so the click's work completes before any assertion.
     */
    private void choose(ProjectViewActivity activity, int button) {
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingClearsTheNewFlagAndDeleteRemovesTheProjectAfterConfirmation() {
        Application app = RuntimeEnvironment.getApplication();
        ReportDao reports = AppDatabase.getInstance(app).reportDao();
        ReportEntity project = new ReportEntity();
        project.setUid("project-1");
        project.isNew = true;
        reports.insert(project);

        Intent intent = new Intent(app, ProjectViewActivity.class).putExtra("PROJECT_ID", "project-1");
        ProjectViewActivity activity = Robolectric.buildActivity(ProjectViewActivity.class, intent).setup().get();
        // Read straight after setup(), so the new flag has already been cleared in storage by the
        // time the activity is created.
        List<ReportEntity> stored = reports.getAll().blockingFirst();
        assertFalse(stored.get(0).isNew);

        choose(activity, DialogInterface.BUTTON_NEGATIVE);
        // The negative button leaves exactly one project.
        assertEquals(1, reports.getAll().blockingFirst().size());
        assertFalse(activity.isFinishing());

        choose(activity, DialogInterface.BUTTON_POSITIVE);
        // The deletion has completed by the time the looper is idle, so the next read already sees
        // an empty table.
        assertTrue(reports.getAll().blockingFirst().isEmpty());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives the project list screen with a Bluetooth transfer service bound through Robolectric and
 * one stored project marked new. The list loads asynchronously, so the test polls the main looper
 * until a row appears. It then checks the row's bold date, the hidden empty view and the intent
 * that opens the project. Last, it checks that detaching the list fragment stops further updates
 * without sending errors to RxJava's global handler. The database singleton and the RxJava plugins
 * are shared process state, so the @After step resets both.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.device.ReportEntity;
import ca.zennera.smartassistant.data_transfer.perija_plus.bluetooth.BluetoothDataTransferService;
import ca.zennera.smartassistant.database.AppDatabase;
import ca.zennera.smartassistant.leakDetector.R;
import common.ViewIds;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class BTDataProjectListFragmentTest {

    /**
     * The database singleton outlives a test, so it is closed and its static field nulled by
     * reflection; the next test then gets a fresh instance.
     */
    @After
    public void closeDatabase() throws Exception {
        // Removes the error handler installed below so it cannot collect errors from later tests.
        RxJavaPlugins.reset();
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((AppDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    @Test
    public void aNewProjectShowsBoldAndOpensProjectViewWithItsKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDataTransferService service = Robolectric.setupService(BluetoothDataTransferService.class);
        // Binding to the service's component returns this already created service's binder, so the
        // activity talks to a real instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothDataTransferService.class), service.onBind(new Intent()));
        ReportEntity project = new ReportEntity();
        project.setUid("project-1");
        project.setProjectDate("2024-05-01");
        // isNew is a public field rather than a setter; a project flagged new is expected to show
        // in bold.
        project.isNew = true;
        AppDatabase.getInstance(app).reportDao().insert(project);

        FileManagementActivity activity = Robolectric.setupActivity(FileManagementActivity.class);
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        // Waits up to 200 × 20 ms, about 4 s, for the asynchronous load to post rows, idling the
        // looper on each pass so posted adapter updates run.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView date = list.getChildAt(0).findViewById(R.id.project_date);
        assertEquals("2024-05-01", date.getText().toString());
        // Bold style marks a project still flagged new.
        assertEquals(Typeface.BOLD, date.getTypeface().getStyle());
        assertEquals(View.GONE, activity.findViewById(ViewIds.emptyView).getVisibility());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectViewActivity.class.getName(), opened.getComponent().getClassName());
        // The project's uid travels to ProjectViewActivity under the "PROJECT_ID" extra.
        assertEquals("project-1", opened.getStringExtra("PROJECT_ID"));

        // A list whose view is gone takes no more updates.
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber come to this handler, so an empty list
        // shows that no update reached the destroyed view.
        RxJavaPlugins.setErrorHandler(errors::add);
        activity.getSupportFragmentManager().beginTransaction()
                .detach(activity.getSupportFragmentManager().findFragmentById(R.id.project_list_fragment)).commitNow();
        ReportEntity second = new ReportEntity();
        second.setUid("project-2");
        AppDatabase.getInstance(app).reportDao().insert(second);
        // Gives the asynchronous query time to emit before the looper runs any callback it posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), errors);
    }
}

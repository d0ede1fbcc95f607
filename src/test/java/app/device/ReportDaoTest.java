/*
 * Tests the report DAO against the app's Room database singleton on Robolectric. Each test inserts
 * projects through a helper that also adds one device reading linked to each project. The tests
 * then check that deleting a project removes only that project's readings, and that the project
 * list comes back newest first with a per-project "new" flag that can be cleared. After each test
 * the database is closed and the singleton is reset, so the next test starts with an empty
 * database.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import ca.zennera.smartassistant.database.AppDatabase;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportDaoTest {

    /**
     * A field initialiser runs again for every test instance, so each test gets the instance that
     * the previous test's cleanup cleared.
     */
    private final AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void closeDatabase() throws Exception {
        // The singleton keeps its instance in a private static field; setting it back to null
        // through reflection makes the next getInstance build a new database.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The database is closed before the reference is dropped, so no open connection is left
        // behind once the field is cleared.
        database.close();
        instance.set(null, null);
    }

    private void insertProject(String uid) {
        ReportEntity project = new ReportEntity();
        project.setUid(uid);
        // Every inserted project starts flagged as new, so clearing the flag has a visible effect
        // on one project.
        project.isNew = true;
        database.reportDao().insert(project);
        DeviceDataEntity reading = new DeviceDataEntity();
        reading.setProjectId(uid);
        database.deviceDataDao().insert(reading);
    }

    @Test
    public void deletingProjectRemovesOnlyItsReadings() {
        insertProject("a");
        insertProject("b");

        database.reportDao().deleteByUid("a");

        // blockingFirst waits for the first list the query emits, so each assertion reads the
        // current contents of the table.
        assertEquals(0, database.deviceDataDao().getByProjectId("a").blockingFirst().size());
        assertEquals(1, database.deviceDataDao().getByProjectId("b").blockingFirst().size());
        assertEquals(1, database.reportDao().getAll().blockingFirst().size());
    }

    @Test
    public void projectListComesNewestFirstAndNewFlagClears() {
        insertProject("older");
        insertProject("newer");

        // Only the older project's flag is cleared, so after the call one project is new and one
        // is not.
        database.reportDao().clearNewFlag("older");

        List<ReportEntity> projects = database.reportDao().getAll().blockingFirst();
        // "newer" was inserted second, yet it comes first, which shows the list is ordered newest
        // first rather than by insertion.
        assertEquals("newer", projects.get(0).getUid());
        assertEquals("older", projects.get(1).getUid());
        assertTrue(projects.get(0).isNew);
        assertFalse(projects.get(1).isNew);
    }
}

/*
 * Checks that Robolectric builds the application class named in the manifest, under the expected
 * package name, and that the app label resolves to the app_name string resource.
 */
package ca.zennera.smartassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import ca.zennera.smartassistant.leakDetector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineAppTest {
    @Test
    public void applicationStartsFromManifestWithResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OfflineApp);
        assertEquals("ca.zennera.smartassistant.leakDetector", app.getPackageName());
        // loadLabel reads the manifest label through the package manager, which ties the manifest
        // to the resource.
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}

/*
 * Checks that an activity created after a language is saved in the settings store uses that
 * language as the first locale of its resource configuration.
 */
package common;

import static org.junit.Assert.assertEquals;

import app.export.SettingsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void showsTheLanguageSavedInSettings() {
        // The language is saved before the activity is built, so it must be read while the
        // activity is being created.
        new SettingsStore(RuntimeEnvironment.getApplication()).setLanguage("fr");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}

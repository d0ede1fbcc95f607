package common;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.export.SettingsStore;

/**
 * Base of the app's screens: shows each one in the language chosen in the settings, which takes
 * effect on the screens started after the choice.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(new SettingsStore(newBase).getLanguage()));
        // The wrapped context must be the one passed to super, since the screen's resources
        // resolve from its base context.
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}

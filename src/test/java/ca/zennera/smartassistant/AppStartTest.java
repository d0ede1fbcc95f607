/*
 * Launches the app through its launcher intent and follows each activity hand-off by hand, because
 * Robolectric records the intents an activity starts rather than starting them. start() builds an
 * activity from an intent and idles the main looper, and screenshot() renders a window to a PNG
 * file; the test chains these calls from the launcher, to the consent screen, to home.
 */
package ca.zennera.smartassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.ui.HomeActivity;
import ca.zennera.smartassistant.ui.privacy_policy.PrivacyPolicyActivity;

/**
 * Starts the app as a user opens it: the manifest's launcher activity, found through the package
 * manager. The screen that shows is written to target/start.png (README, "Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * The class comes from the intent's component by name, so an intent without a component fails
     * here. Idling the main looper lets posted work, such as a finish() or the next startActivity,
     * run before the caller inspects the activity.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Forces a 480×800 layout because a Robolectric window is not sized to a screen. The path is
     * relative to the working directory, and FileOutputStream throws if its folder does not exist.
     */
    private static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in native graphics mode.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void firstStartShowsTheConsentAndAcceptingOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = start(launch);

        // Privacy not yet accepted: the launcher hands over to the consent screen.
        assertTrue(launcher.isFinishing());
        // No dialog may have been shown; consent must be its own activity.
        assertNull(ShadowDialog.getLatestDialog());
        // getNextStartedActivity removes the intent the launcher issued, which is then started
        // explicitly.
        Activity consent = start(shadowOf(launcher).getNextStartedActivity());
        assertTrue(consent instanceof PrivacyPolicyActivity);
        screenshot(consent, "target/start.png");

        consent.findViewById(R.id.acceptButton).performClick();
        Activity home = start(shadowOf(consent).getNextStartedActivity());
        assertTrue(home instanceof HomeActivity);
        assertFalse(home.isFinishing());
        // Home has the same component as the launch intent, so the launcher activity is
        // HomeActivity itself, and it finished earlier only because consent was still pending.
        assertEquals(launch.getComponent(), home.getComponentName());
    }
}

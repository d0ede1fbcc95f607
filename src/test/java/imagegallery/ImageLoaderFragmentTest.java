/*
 * Runs a picture capture on two picture lists of different types. A click on the report list's add
 * holder starts a camera intent. The test then writes a JPEG under the name in the intent's output
 * URI, delivers the result and waits for the host's file list to fill. It checks that the file
 * appears only in the report list and that clicking its item removes it.
 */
package imagegallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.export.ExportFileHelper;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.wizard.WizardHostActivity;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderFragmentTest {

    @Test
    public void aCapturedPictureShowsInTheListOfItsTypeOnly() throws Exception {
        // Empties FileProvider's static cache of path roots through reflection, so URIs are
        // resolved against this test's application directories and not against roots cached
        // earlier in the same process.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The manifest's Picasso provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        WizardHostActivity host = Robolectric.buildActivity(WizardHostActivity.class).setup().get();
        // Registers a camera activity for ACTION_IMAGE_CAPTURE in the shadow package manager, so
        // the capture intent has an activity that resolves it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ImageLoaderFragment reports = new ImageLoaderFragment();
        reports.setFileType(PictureType.REPORT_PICTURE);
        ImageLoaderFragment maps = new ImageLoaderFragment();
        maps.setFileType(PictureType.OPERATIONAL_MAP_PICTURE);
        host.show(reports);
        host.show(maps);

        reports.requireView().findViewById(R.id.addImageHolder).performClick();
        Intent capture = shadowOf(host).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the file a camera would write: a 1600x1200 JPEG in the pictures directory, named
        // by the last segment of the output URI.
        File photo = new File(new ExportFileHelper(host).getPicturesDir(), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null);
        // Polls up to 200 times, 20 ms apart (about 4 s), and runs pending main-looper tasks each
        // time, because host.files fills only after the result has been processed asynchronously.
        for (int i = 0; i < 200 && host.files.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        maps.refreshFiles();

        assertEquals(photo.getName(), host.files.get(0).getName());
        assertEquals(PictureType.REPORT_PICTURE, host.files.get(0).getCategory());
        assertEquals(0, list(maps).getAdapter().getItemCount());

        RecyclerView list = list(reports);
        // Lays the RecyclerView out at 500x500 so that it creates item views; without a layout
        // pass getChildCount stays 0.
        list.layout(0, 0, 500, 500);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static RecyclerView list(ImageLoaderFragment fragment) {
        return fragment.requireView().findViewById(R.id.fileList);
    }
}

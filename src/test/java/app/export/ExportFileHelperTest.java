/*
 * Runs a picture file through the export helper's whole life: create, copy into, look up, use as
 * the saved logo, share and delete. A PNG written to the cache directory is copied into a new file
 * in the pictures directory. The width of the decoded copy shows the image data came through. The
 * file name is then stored as the company logo, and sharing a PDF with the picture attached is
 * checked to yield content URIs from two file providers. Deleting the report files removes the
 * picture, so the saved logo lookup returns nothing afterwards.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import ca.zennera.smartassistant.models.ReportFile;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExportFileHelperTest {

    @Test
    public void copiesFindsSharesAndDeletesPictureFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // FileProvider caches the roots of each authority in a static map; emptying it makes the
        // providers rebuild their roots from this run's directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ExportFileHelper helper = new ExportFileHelper(context);
        File source = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 40 by 30 bitmap is enough; only the width is read back to tell the copy from an
            // empty or broken file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        File picture = helper.createImageFile();
        assertEquals(helper.getPicturesDir(), picture.getParentFile());
        helper.copyImageToFile(Uri.fromFile(source), picture);
        // Decoding the copy and getting width 40 shows that the image bytes arrived, not just that
        // the file exists.
        assertEquals(40, BitmapFactory.decodeFile(picture.getPath()).getWidth());
        assertEquals(picture, helper.getPictureFile(picture.getName()));
        // A name with no matching file gives null rather than a File for a path that does not
        // exist.
        assertNull(helper.getPictureFile("missing.jpg"));

        // The saved company logo is found through the name the settings store keeps.
        assertNull(helper.getSavedFile());
        new SettingsStore(context).setCompanyLogoName(picture.getName());
        assertEquals(picture, helper.getSavedFile());
        assertNotNull(helper.getSavedDrawable());

        ReportFile reportFile = new ReportFile();
        reportFile.setName(picture.getName());
        ArrayList<ReportFile> files = new ArrayList<>();
        files.add(reportFile);
        File pdf = new File(context.getCacheDir(), "report.pdf");
        pdf.createNewFile();
        // sharePdf starts an activity, so it needs an Activity rather than the application
        // context; Robolectric records the started intent on the activity's shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ExportFileHelper(activity).sharePdf(pdf, null, files, false, "Leak", "Leak");
        // The started intent is a chooser, and the real send intent is carried in its EXTRA_INTENT
        // extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The PDF comes first in the stream list and is served by the shared-documents provider,
        // while each attached picture follows and is served by the image-upload provider.
        assertEquals("ca.zennera.smartassistant.leakDetector.sharedDocsFileProvider", uris.get(0).getAuthority());
        assertEquals("ca.zennera.smartassistant.leakDetector.imageUploadFileProvider", uris.get(1).getAuthority());

        helper.deleteFiles(files);
        assertFalse(picture.exists());
        // The logo name is still stored, but its file is gone, so the lookup returns null once the
        // file no longer exists.
        assertNull(helper.getSavedFile());
    }
}

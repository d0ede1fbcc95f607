/*
 * Manages picture files in the application's external pictures directory (creating timestamped
 * JPEG temp files, finding, validating, re-encoding and deleting them) and shares exported
 * documents with other applications. Every lookup by name goes through getPictureFile, which
 * returns null when the directory is unavailable, the name is empty or the file is missing, so the
 * delete, saved-image and attachment paths all treat absent files as nothing to do. The saved
 * image is found by a name read from SettingsStore. Sharing turns files into content URIs through
 * two FileProvider authorities and hands them to a chooser intent with read permission granted.
 */
package app.export;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.ReportFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Reads, writes and shares the application's picture and document files.
 * <p>
 * Pictures are kept in the application's external pictures directory,
 * documents are shared with other applications through file providers.
 */
public final class ExportFileHelper {

    /**
     * Used for storage directories, the content resolver, FileProvider URIs, string resources,
     * starting chooser activities and showing toasts.
     */
    private Context context;
    /**
     * Supplies the stored image name that getSavedFile resolves inside the pictures directory.
     */
    private final SettingsStore prefs;

    public ExportFileHelper(Context context) {
        this.context = context;
        prefs = new SettingsStore(context);
    }

    /**
     * Content URI under the shared-documents authority, used for the PDF, CSV and xlsx files;
     * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
     * paths configured for that authority.
     */
    private Uri getSharedDocUri(File file) {
        return FileProvider.getUriForFile(context,
                "ca.zennera.smartassistant.leakDetector.sharedDocsFileProvider",
                file);
    }

    /**
     * Content URI under the second authority, used only for picture attachments in sharePdf.
     */
    private Uri getImageUploadUri(File file) {
        return FileProvider.getUriForFile(context,
                "ca.zennera.smartassistant.leakDetector.imageUploadFileProvider",
                file);
    }

    /**
     * With inJustDecodeBounds set, decodeFile reads only the header and allocates no pixels; it
     * leaves outWidth and outHeight at -1 when the file cannot be decoded, so a non-image file, a
     * null argument or a missing file all give false.
     */
    private boolean isValidImage(@Nullable File potentialImage) {
        boolean isValid = false;
        if (potentialImage != null && potentialImage.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(potentialImage.getPath(), options);
            if (options.outWidth != -1 && options.outHeight != -1) {
                isValid = true;
            }
        }
        return isValid;
    }

    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.ENGLISH).format(new Date());
        // The prefix is "JPEG_{", a 15-character yyyyMMdd_HHmmss stamp, then "}_"; createTempFile
        // adds random digits before ".jpg", so two calls in the same second still get distinct
        // files, and Locale.ENGLISH keeps the digits ASCII.
        String imageFileName = "JPEG_{" + timeStamp + "}_";
        File storageDir = getPicturesDir();
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    public void deleteFileModel(ReportFile fileModel) {
        deleteFile(fileModel.getName());
    }

    /**
     * Unknown names are a no-op because getPictureFile already returns null for files that do not
     * exist; the result of delete is ignored.
     */
    public void deleteFile(String fileName) {
        final File file = getPictureFile(fileName);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * A null list does nothing; each entry is removed by its name alone.
     */
    public void deleteFiles(ArrayList<ReportFile> fileList) {
        if (fileList != null) {
            for (ReportFile fileModel : fileList) {
                deleteFileModel(fileModel);
            }
        }
    }

    public void deleteSavedFile() {
        File saved = getSavedFile();
        // isFile also excludes a directory that happens to carry the stored name.
        if (saved != null && saved.isFile()) {
            saved.delete();
        }
    }

    public Drawable getSavedDrawable() {
        final File savedImage = getSavedFile();
        // Only decodable images reach createFromPath; anything else gives null, as does having no
        // saved name.
        if (savedImage != null && savedImage.exists() && isValidImage(savedImage)) {
            return Drawable.createFromPath(savedImage.getPath());
        }
        return null;
    }

    @Nullable
    public File getSavedFile() {
        final String savedImageName = prefs.getCompanyLogoName();
        boolean isEmpty = savedImageName.length() == 0;
        // An empty stored name means no image has been saved.
        if (isEmpty) return null;
        return getPictureFile(savedImageName);
    }

    @Nullable
    public File getPictureFile(String fileName) {
        final File storageDir = getPicturesDir();
        // getExternalFilesDir returns null when shared storage is unavailable, which makes every
        // name lookup return null.
        if (storageDir == null) {
            return null;
        }

        String filePath = storageDir.getPath() + File.separator + fileName;

        File file = new File(filePath);
        // Building the File object touches no disk, so the name checks can come after it.
        if (fileName == null || fileName.equals("") || !file.exists()) {
            return null;
        }

        return file;
    }

    public File getPicturesDir() {
        return context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
    }

    /**
     * Re-encodes as JPEG at quality 60. openInputStream throws FileNotFoundException when the URI
     * cannot be opened. Opening the output stream truncates an existing target even if decoding
     * then fails, in which case nothing is written. Both streams are closed.
     */
    public void copyImageToFile(Uri imageURI, File targetFile) throws IOException {
        Bitmap photo;
        try (InputStream input = context.getContentResolver().openInputStream(imageURI)) {
            photo = BitmapFactory.decodeStream(input);
        }
        // A null target gives a null resource, which try-with-resources accepts and does not
        // close; the input is already closed before the output is opened.
        try (FileOutputStream fos = targetFile != null ? new FileOutputStream(targetFile) : null) {
            if (photo != null && fos != null) {
                photo.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            }
        }
    }

    /**
     * Writes a {@link Workbook} as an xlsx file to the cache directory
     * and shares its URI through an application chooser
     *
     * @param wb       the workbook to share
     * @param fileName the file name the xlsx workbook
     *                 will be saved, accessed and shared at
     * @return false when the workbook could not be written, and nothing is shared
     */
    public boolean shareWorkbook(Workbook wb, String fileName) {
        String xlsxFileName = fileName + ".xlsx";
        // The same name always maps to the same cache file, so an earlier export with that name is
        // overwritten.
        File file = new File(context.getCacheDir(), xlsxFileName);
        // A write failure is logged and nothing is shared.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            wb.write(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        Uri uri = getSharedDocUri(file);
        if (uri != null) {
            Intent shareFile = new Intent();
            shareFile.setAction(Intent.ACTION_SEND);
            // setType below replaces the type and clears this data URI, so the file reaches the
            // receiver through EXTRA_STREAM.
            shareFile.setDataAndType(uri, context.getContentResolver().getType(uri));
            shareFile.putExtra(Intent.EXTRA_TEXT, " ");
            shareFile.putExtra(Intent.EXTRA_STREAM, uri);
            shareFile.setType("*/*");
            // Without this grant the receiving application could not open the content URI.
            shareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareFile, context.getString(R.string.send_to)));
        }
        return true;
    }

    public void sharePdf(File pdf, File csv, ArrayList<ReportFile> images, boolean share,
                         String emailSubject, String emailBody) {
        // A missing PDF means nothing is shared and no feedback is given.
        if (!pdf.exists()) {
            return;
        }

        // Attachments are ordered PDF first, then existing images in list order, then the CSV;
        // images whose files are missing are skipped.
        ArrayList<Uri> allAttachments = new ArrayList<>(Arrays.asList(getSharedDocUri(pdf)));
        for (ReportFile imageFile : images) {
            final File file = getPictureFile(imageFile.getName());
            final boolean exists = file != null && file.exists();
            if (exists) {
                allAttachments.add(getImageUploadUri(file));
            }
        }
        final boolean hasCSVAttachment = csv != null && csv.exists();
        if (hasCSVAttachment) {
            allAttachments.add(getSharedDocUri(csv));
        }

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // With share set, the email MIME type lets mail clients pick up the subject and body;
        // otherwise only the PDF type is declared and no text is sent.
        if (share) {
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        } else {
            intent.setType("application/pdf");
        }

        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                allAttachments);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // Any ActivityNotFoundException from the chooser launch is reported to the user as a
            // short toast.
            context.startActivity(Intent.createChooser(intent, "Choose an application Please"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No Activity Found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static final class Companion {
        /**
         * The private constructor keeps the class from being instantiated; it has no members.
         */
        private Companion() {

        }
    }

}

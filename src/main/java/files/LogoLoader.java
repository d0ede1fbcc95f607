package files;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads the logo image kept in a directory as "logo.png"; the export screen hands it its cache
 * directory. The company logo that the settings save is drawn by the report header itself.
 */
public final class LogoLoader {
    private final File directory;

    public LogoLoader(File directory) {
        this.directory = directory;
    }

    // Null when there is no such file or it is not an image.
    public Bitmap load() {
        // The path is built on each call, so a logo written to the directory later is picked up.
        return BitmapFactory.decodeFile(new File(directory, "logo.png").getPath());
    }
}

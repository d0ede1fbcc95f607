package imagegallery;

import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.models.ReportFile;

import java.util.ArrayList;

/**
 * Implemented by the host activity of an ImageLoaderFragment, which keeps the report's pictures.
 */
public interface FileListener {

    void addFile(ReportFile fileModel);

    void removeFile(ReportFile fileModel);

    /**
     * Gives the pictures kept for one category, such as the operational map pictures.
     */
    ArrayList<ReportFile> getFilesByCategory(PictureType formImageCategory);
}

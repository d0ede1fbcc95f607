package imagegallery;

import ca.zennera.smartassistant.models.ReportFile;

/**
 * Told which picture was tapped in a FileAdapter list.
 */
public interface FileSelectionListener {

    /**
     * Receives the tapped picture itself, not its position in the list.
     */
    void onFileSelected(ReportFile fileModel);
}

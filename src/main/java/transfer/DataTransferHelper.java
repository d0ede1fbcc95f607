package transfer;

import android.content.Context;
import android.content.Intent;

import ca.zennera.smartassistant.data_transfer.perija_plus.FileManagementActivity;

/**
 * Builds the intent that opens the data-transfer screen.
 */
public final class DataTransferHelper {

    /**
     * Only builds the intent. The caller starts it, so no screen opens here.
     */
    public Intent createIntent(Context context) {
        return new Intent(context, FileManagementActivity.class);
    }
}

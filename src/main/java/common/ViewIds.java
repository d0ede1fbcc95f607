package common;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * The R.id values that screens look up, one field per id, added with the layout that holds it.
 */
public final class ViewIds {
    // area H
    public static final int toolbar = R.id.toolbar;
    public static final int device_list = R.id.device_list;
    public static final int start_button = R.id.start_button;
    public static final int discover_button = R.id.discover_button;
    public static final int scan_progress = R.id.scan_progress;
    public static final int file_management_hint = R.id.file_management_hint;
    public static final int device_connected_hint = R.id.device_connected_hint;
    // area E
    public static final int titleText = R.id.titleText;
    public static final int dateText = R.id.dateText;
    public static final int primaryLabelText = R.id.primaryLabelText;
    public static final int secondaryLabelText = R.id.secondaryLabelText;
    public static final int tertiaryLabelText = R.id.tertiaryLabelText;
    public static final int addressText = R.id.addressText;
    public static final int headerImage = R.id.headerImage;
    public static final int mapNumberText = R.id.mapNumberText;
    public static final int consumerNameText = R.id.consumerNameText;
    public static final int meterNumberText = R.id.meterNumberText;
    public static final int pmCodeText = R.id.pmCodeText;
    public static final int zoneText = R.id.zoneText;
    public static final int zoneRegionText = R.id.zoneRegionText;
    public static final int pmCodeMapNumberText = R.id.pmCodeMapNumberText;
    public static final int regionText = R.id.regionText;
    public static final int meterTestLayout = R.id.meterTestLayout;
    public static final int meterTestLayoutMini = R.id.meterTestLayoutMini;
    public static final int latitudeText = R.id.latitudeText;
    public static final int longitudeText = R.id.longitudeText;
    public static final int mapImage = R.id.mapImage;
    public static final int postalCodeText = R.id.postalCodeText;
    public static final int leakReasonText = R.id.leakReasonText;
    public static final int leakSpotText = R.id.leakSpotText;
    public static final int leakStyleText = R.id.leakStyleText;
    public static final int leakNoiseLevelText = R.id.leakNoiseLevelText;
    public static final int surfaceMaterialText = R.id.surfaceMaterialText;
    public static final int pipeMaterialText = R.id.pipeMaterialText;
    public static final int leakMeasuringMethodText = R.id.leakMeasuringMethodText;
    public static final int leakFlowText = R.id.leakFlowText;
    public static final int pipeSizeText = R.id.pipeSizeText;
    public static final int pipeDepthText = R.id.pipeDepthText;
    public static final int commentText = R.id.commentText;
    // area J
    public static final int recyclerView = R.id.recyclerView;
    public static final int emptyView = R.id.emptyView;
}

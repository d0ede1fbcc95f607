/*
 * Maps view-id names to R.id constants. Each field holds exactly the R.id value it names, so a
 * lookup through this class finds the same view as one through R.id. The fields are independent
 * and never change, so their order and grouping only aid reading. Most keep the spelling of their
 * id; the six that do not are noted where they appear.
 */
package common;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * The R.id values that screens look up, one field per id, added with the layout that holds it.
 */
public final class ViewIds {
    // toolbars and the Bluetooth data transfer screen
    public static final int toolbar = R.id.toolbar;
    /**
     * Each reference must name an id that some layout declares. If the id is removed or renamed in
     * the layouts, R.id loses the field and this line no longer compiles, so change it here
     * together with the layout.
     */
    public static final int device_list = R.id.device_list;
    public static final int start_button = R.id.start_button;
    public static final int discover_button = R.id.discover_button;
    public static final int scan_progress = R.id.scan_progress;
    public static final int file_management_hint = R.id.file_management_hint;
    public static final int device_connected_hint = R.id.device_connected_hint;
    // the printed report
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
    /**
     * Its own id, distinct from pmCodeText and mapNumberText. A lookup of one of the three never
     * returns the view that carries another.
     */
    public static final int pmCodeMapNumberText = R.id.pmCodeMapNumberText;
    public static final int regionText = R.id.regionText;
    public static final int meterTestLayout = R.id.meterTestLayout;
    /**
     * Not an alias of meterTestLayout: each of the two ids finds only the view that declares it.
     */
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
    // the list of imported projects
    public static final int recyclerView = R.id.recyclerView;
    public static final int emptyView = R.id.emptyView;
    // the report wizard's map, pictures and result form
    public static final int mapView = R.id.mapView;
    public static final int editLocationButton = R.id.editLocationButton;
    /**
     * Named acceptIcon here but bound to accept_location_button, so search the layouts by the id's
     * name, not this field's.
     */
    public static final int acceptIcon = R.id.accept_location_button;
    /**
     * Likewise bound to cancel_location_button.
     */
    public static final int cancelIcon = R.id.cancel_location_button;
    public static final int editControls = R.id.editControls;
    public static final int coordinatesLayout = R.id.coordinatesLayout;
    public static final int latitudeInput = R.id.latitudeInput;
    public static final int longitudeInput = R.id.longitudeInput;
    /**
     * DROP_GENERAL_IMAGE holds drop_general and DROP_MAIN_IMAGE holds drop_general_main. The
     * upper-case field names differ from the ids' spelling.
     */
    public static final int DROP_GENERAL_IMAGE = R.id.drop_general;
    public static final int DROP_MAIN_IMAGE = R.id.drop_general_main;
    /**
     * Despite the LAYOUT in their names, GENERAL_LAYOUT and MAIN_LAYOUT are R.id values for
     * general_layout and main_layout. They are view ids to look up, not layout resources from
     * R.layout to inflate.
     */
    public static final int GENERAL_LAYOUT = R.id.general_layout;
    public static final int MAIN_LAYOUT = R.id.main_layout;
    public static final int locationImage = R.id.locationImage;
    public static final int resultViewStub = R.id.resultViewStub;
    public static final int meterNumberInput = R.id.meterNumberInput;
    public static final int mapNumberInput = R.id.mapNumberInput;
    public static final int pmCodeInput = R.id.pmCodeInput;
    public static final int consumerNameInput = R.id.consumerNameInput;
    public static final int postalCodeInput = R.id.postalCodeInput;
    public static final int zoneInput = R.id.zoneInput;
    public static final int regionInput = R.id.regionInput;
    public static final int addressInput = R.id.addressInput;
    public static final int coordinatesInput = R.id.coordinatesInput;
    public static final int commentInput = R.id.commentInput;
    public static final int leakReasonInput = R.id.leakReasonInput;
    public static final int leakSpotInput = R.id.leakSpotInput;
    public static final int leakStyleInput = R.id.leakStyleInput;
    public static final int leakNoiseLevelInput = R.id.leakNoiseLevelInput;
    public static final int surfaceMaterialInput = R.id.surfaceMaterialInput;
    public static final int pipeMaterialInput = R.id.pipeMaterialInput;
    public static final int leakMeasuringMethodInput = R.id.leakMeasuringMethodInput;
    public static final int leakFlowInput = R.id.leakFlowInput;
    public static final int pipeSizeInput = R.id.pipeSizeInput;
    public static final int pipeDepthInput = R.id.pipeDepthInput;
    // home, privacy policy, registration, the wizard's pager and the export screen
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int navigationView = R.id.navigationView;
    public static final int logoImage = R.id.logoImage;
    public static final int versionText = R.id.versionText;
    public static final int aboutText = R.id.aboutText;
    public static final int privacyText = R.id.privacyText;
    public static final int readPolicyButton = R.id.readPolicyButton;
    public static final int registrationName = R.id.registrationName;
    public static final int registrationEmail = R.id.registrationEmail;
    public static final int viewPager = R.id.viewPager;
    public static final int loadingView = R.id.loadingView;
    public static final int resultsLayout = R.id.resultsLayout;
}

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
    // area I
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int navigationView = R.id.navigationView;
    public static final int logoImage = R.id.logoImage;
    public static final int titleText = R.id.titleText;
    public static final int versionText = R.id.versionText;
    public static final int aboutText = R.id.aboutText;
    public static final int privacyText = R.id.privacyText;
    public static final int readPolicyButton = R.id.readPolicyButton;
    public static final int registrationName = R.id.registrationName;
    public static final int registrationEmail = R.id.registrationEmail;
}

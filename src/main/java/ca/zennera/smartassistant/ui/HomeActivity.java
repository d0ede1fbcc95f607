/*
 * Runs the home screen. On creation it sets up a toolbar with a navigation drawer. Users who have
 * not accepted the privacy policy are sent to that screen and this activity closes; otherwise
 * unregistered users are offered registration. Drawer items and link buttons either start another
 * activity or open a web page. The form button checks the report store first: if a report is
 * saved, a dialog offers to continue it or to discard it. Both choices end in openWizard.
 */
package ca.zennera.smartassistant.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.ui.privacy_policy.PrivacyPolicyActivity;
import ca.zennera.smartassistant.ui.privacy_policy.PrivacyViewActivity;
import ca.zennera.smartassistant.wizard.ConcreteWizardActivity;

import com.google.android.material.navigation.NavigationView;

import common.BaseActivity;
import common.ReportTypeProvider;
import common.ViewIds;

import dialogs.RegistrationDialog;

import androidx.appcompat.app.ActionBarDrawerToggle;

import kotlin.jvm.internal.Intrinsics;

import reports.ReportType;

import storage.FirstRunStore;
import storage.ReportStoreImpl;

import transfer.DataTransferHelper;

import app.export.DeviceUtils;
import app.export.ExportFileHelper;

public final class HomeActivity extends BaseActivity {
    /**
     * Null until setupDrawer runs in onCreate, which is why the later callbacks check it before
     * forwarding.
     */
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView.OnNavigationItemSelectedListener navigationItemListener;

    public HomeActivity() {
        // Built in the constructor so it captures this activity; onCreate registers it on the
        // navigation view.
        this.navigationItemListener = (item) -> handleNavigationItem(this, item);
    }

    /**
     * Maps the tapped view's id to a URL string resource. An unknown id yields the empty string,
     * which the length check below turns into a no-op.
     */
    public final void onUrlClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        String url;
        switch (view.getId()) {
            case R.id.social_download_center:
                url = this.getString(R.string.social_download_center_url);
                break;
            case R.id.social_news:
                url = this.getString(R.string.social_news_url);
                break;
            case R.id.social_products:
                url = this.getString(R.string.social_products_url);
                break;
            case R.id.social_training:
                url = this.getString(R.string.social_training_url);
                break;
            default:
                url = "";
        }

        if (url.length() > 0) {
            this.openUrl(url);
        }

    }

    /**
     * Uri.parse does not validate, so the string resource has to hold a full URL that some
     * ACTION_VIEW handler, usually a browser, can open.
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.startActivity(intent);
    }

    public final void openDataTransferActivity(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DataTransferHelper helper = new DataTransferHelper();
        // createIntent may return null, in which case the tap does nothing.
        Intent intent = helper.createIntent(this.getApplicationContext());
        if (intent != null) {
            this.startActivity(intent);
        }
    }

    public final void openForm(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The report type chooses which stored report is checked here, and it is also passed to
        // the wizard.
        ReportType reportType = (new ReportTypeProvider()).getReportType();
        ReportStoreImpl reportRepository = new ReportStoreImpl(reportType, this);
        // With a saved report the user has three choices. Continue reopens the wizard on it. New
        // form deletes its files and clears it first. Close has a null listener, so it only
        // dismisses the dialog.
        if (reportRepository.hasReport()) {
            androidx.appcompat.app.AlertDialog.Builder builder;
            // The custom dialog style is applied only from API 21 up; older devices get the
            // default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomAlertDialog);
            } else {
                builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            }

            builder.setMessage(this.getString(R.string.wizard_opening_dialog_message)).setPositiveButton(this.getString(R.string.wizard_dialog_continue_last_form), (dialog, which) -> continueLastForm(this, reportType, dialog, which)).setNegativeButton(this.getString(R.string.wizard_dialog_new_form), (dialog, which) -> startNewForm(reportRepository, this, reportType, dialog, which)).setNeutralButton(this.getString(R.string.close), null).show();
        } else {
            this.openWizard(reportType);
        }
    }

    /**
     * Returns false for every item, including the handled ones. Under NavigationView's listener
     * contract, false means the tapped item is not shown as selected.
     */
    private static final boolean handleNavigationItem(HomeActivity activity, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.nav_item_about_application:
                intent = new Intent(activity.getApplicationContext(), AboutApplicationActivity.class);
                break;
            // Feedback opens a web page directly and returns early, because no intent is built for
            // the startActivity call below.
            case R.id.nav_item_feedback: {
                activity.openUrl(activity.getString(R.string.social_feedback_url));
                return false;
            }
            case R.id.nav_item_privacy_policy:
                intent = new Intent(activity.getApplicationContext(), PrivacyViewActivity.class);
                break;
            case R.id.nav_item_settings:
                intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                break;
            // Item ids not listed here start nothing.
            default:
                return false;
        }

        activity.startActivity(intent);
        return false;
    }

    private static final void continueLastForm(HomeActivity activity, ReportType reportType, DialogInterface dialogInterface, int which) {
        // Continuing reuses the saved report, so the wizard opens with the store left unchanged.
        activity.openWizard(reportType);
    }

    private static final void startNewForm(ReportStoreImpl reportRepository, HomeActivity activity, ReportType reportType, DialogInterface dialogInterface, int which) {
        // Deletes the stored report's files, then clears it, so nothing from the old form carries
        // over into the new one.
        (new ExportFileHelper(activity.getApplicationContext())).deleteFiles(reportRepository.get().getFiles());
        reportRepository.clearReport();
        activity.openWizard(reportType);
    }

    /**
     * Adding the toggle as a drawer listener lets it hear open and close events, besides drawing
     * the drawer icon.
     */
    private void setupDrawer() {
        Toolbar toolbar = this.findViewById(ViewIds.toolbar);
        DeviceUtils.setupToolbar(toolbar, this);
        this.drawerToggle = new DrawerToggle(this, this.findViewById(ViewIds.drawerLayout));
        ((DrawerLayout) this.findViewById(ViewIds.drawerLayout)).addDrawerListener(this.drawerToggle);
    }

    /**
     * Views only have real widths after layout, which has not happened yet during onCreate; by the
     * time focus changes, the toolbar and logo can be measured.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        super.onResume();
        // centre the logo horizontally within the toolbar
        int toolbarCenterX = this.findViewById(ViewIds.toolbar).getWidth() / 2;
        // With integer division, a 1080-pixel toolbar and a 200-pixel logo give a centre of 540
        // and a logo x of 540 - 100 = 440.
        int logoX = toolbarCenterX - this.findViewById(ViewIds.logoImage).getWidth() / 2;
        this.findViewById(ViewIds.logoImage).setX(logoX);
    }

    private void enforcePrivacyPolicy() {
        // If the policy is not accepted, finish runs right after the policy screen starts, so Back
        // from that screen does not return here.
        boolean accepted = (new FirstRunStore(this)).hasAcceptedPrivacy();
        if (!accepted) {
            this.startActivity(new Intent(this, PrivacyPolicyActivity.class));
            this.finish();
        }

    }

    private void promptRegistration() {
        // A fresh FirstRunStore is read on each call, and the dialog is added to the fragment
        // manager under the tag "registration".
        boolean registered = (new FirstRunStore(this)).isRegistered();
        if (!registered) {
            new RegistrationDialog().show(this.getSupportFragmentManager(), "registration");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        this.setupDrawer();
        // Order matters here. If the privacy check has finished the activity, isFinishing is true,
        // and no registration dialog is shown over a closing screen.
        this.enforcePrivacyPolicy();
        if (!this.isFinishing()) this.promptRegistration();
        ((NavigationView) this.findViewById(ViewIds.navigationView)).setItemIconTintList(null);
        ((NavigationView) this.findViewById(ViewIds.navigationView)).setNavigationItemSelectedListener(this.navigationItemListener);
        ((TextView) this.findViewById(ViewIds.versionText)).setText(this.getString(R.string.version) + "  2.2.0");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Syncing after the state is restored makes the drawer icon match whether the drawer is
        // actually open.
        super.onPostCreate(savedInstanceState);
        ActionBarDrawerToggle toggle = this.drawerToggle;
        if (toggle != null) {
            toggle.syncState();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle toggle = this.drawerToggle;
        if (toggle != null) {
            // Forwarding lets the toggle refresh its icon and sizes after a change such as
            // rotation.
            toggle.onConfigurationChanged(newConfig);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ActionBarDrawerToggle toggle = this.drawerToggle;
        // While the toggle exists, super is never consulted; the toggle's own result alone decides
        // whether the item was handled.
        return toggle == null ? super.onOptionsItemSelected(item) : toggle.onOptionsItemSelected(item);
    }

    private void openWizard(ReportType reportType) {
        Intent intent = new Intent(this.getApplicationContext(), ConcreteWizardActivity.class);
        // The extra carries the enum constant's name as text under "REPORT_TYPE_KEY", not the enum
        // object itself.
        intent.putExtra("REPORT_TYPE_KEY", reportType.name());
        this.startActivity(intent);
    }
}

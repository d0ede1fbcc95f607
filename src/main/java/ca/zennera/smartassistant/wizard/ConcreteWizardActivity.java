/*
 * Runs a paged report wizard for the report type passed in the intent. onCreate builds the page
 * fragments and titles for that type and loads the report held by a ReportViewModel. On a first
 * start it restores a stored report or fills in locale address fields, then applies location and
 * date extras from the intent. The pages and a NavigationFragment call back through FormCallbacks,
 * FileListener and the navigation listener to read or change the shared formData report, add or
 * remove files and move between pages. Closing or exporting saves the view model's report to the
 * store before leaving.
 */
package ca.zennera.smartassistant.wizard;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import ca.zennera.smartassistant.export.ExportActivity;
import ca.zennera.smartassistant.models.GeoCoordinates;
import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.models.ReportFile;
import ca.zennera.smartassistant.models.ReportViewModel;

import app.export.DeviceUtils;
import app.export.ExportFileHelper;

import imagegallery.FileListener;

import form.FormCallbacks;

import syrodex.FragmentProvider;
import syrodex.NavigationFragment;
import syrodex.ReportHolder;
import syrodex.WizardPagerAdapter;
import syrodex.WizardTitleProvider;

import locale.LocaleAddressResolver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import common.BaseActivity;
import common.ViewIds;

import reports.ReportType;

import storage.ReportStoreImpl;

/**
 * Main activity which launches and manages the different steps of wizard.
 */
public final class ConcreteWizardActivity extends BaseActivity
        implements FormCallbacks, FileListener, NavigationFragment.Listener {
    /**
     * Page fragments built by FragmentProvider for the report type; the pager adapter and
     * pageCount are both taken from this list.
     */
    private ArrayList<Fragment> viewPagerFragments;
    private NavigationFragment navigationFragment;
    private ArrayList<String> pagerTitles;
    private ReportType reportType;
    private ReportHolder reportStore;
    private ReportViewModel wizardViewModel;
    /**
     * Number of wizard pages, kept in step with viewPagerFragments and passed to the navigation
     * fragment on each update.
     */
    private int pageCount;
    /**
     * Report being edited, shared by every page through the callbacks; it starts as the view
     * model's report and is replaced when a stored report is restored.
     */
    public Report formData;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The navigation bar is refreshed and the soft keyboard hidden each time a page
            // becomes current, so a field's keyboard does not stay open over the next page.
            updateNavigation(position);
            DeviceUtils.hideKeyboard(ConcreteWizardActivity.this);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void closeWizard() {
        finish();
    }

    private void initDateTime() {
        // Only an empty date is filled, so a restored or retained date is kept and a new report
        // starts at the current time.
        if (getFormData().getDateTimeUTC() == null) {
            getFormData().setDateTimeUTC(new Date());
        }
    }

    private void resetFormState() {
    }

    private void setupViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        WizardPagerAdapter adapter = new WizardPagerAdapter(fm, viewPagerFragments);

        ((ViewPager) findViewById(ViewIds.viewPager)).setAdapter(adapter);
        ((ViewPager) findViewById(ViewIds.viewPager)).setOffscreenPageLimit(3);
        ((ViewPager) findViewById(ViewIds.viewPager)).addOnPageChangeListener(pageChangeListener);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra reads as 0.0, so a location is set only when both values are
            // nonzero; a point with either coordinate exactly 0 is skipped.
            double latitude = extras.getDouble("LATITUDE");
            double longitude = extras.getDouble("LONGITUDE");

            if (latitude != 0 && longitude != 0) {
                GeoCoordinates coordinates = new GeoCoordinates(latitude, longitude);
                getFormData().setLocation(coordinates);
            }

            String time = extras.getString("TIME");
            String date = extras.getString("DATE");
            // If DATE or TIME is missing or malformed, parseDateTime gives null and the existing
            // date is left unchanged.
            Date occurrenceDateTime = parseDateTime(date, time);

            if (occurrenceDateTime != null) {
                getFormData().setDateTimeUTC(occurrenceDateTime);
            }
        }
    }

    private void restoreReport() {
        // The default zoom of 20 goes on the current report; if a stored report is restored below,
        // it replaces formData and keeps its own zoom.
        getFormData().setMapZoomLevel(20F);

        if (reportStore != null && reportStore.hasReport()) {
            if (reportStore != null) {
                Report report = reportStore.get();

                if (report != null) {
                    wizardViewModel.setReport(report);
                    setFormData(wizardViewModel.getReport());
                }
            }
        } else {
            // With no stored report, city, country and region are filled in from the device locale
            // instead.
            fillLocationFromLocale();
        }
    }

    private void fillLocationFromLocale() {
        LocaleAddressResolver localeAddressResolver = new LocaleAddressResolver(this);
        getFormData().setCity(localeAddressResolver.getCity());
        getFormData().setCountry(localeAddressResolver.getCountry());
        getFormData().setStateProvinceRegion(localeAddressResolver.getStateProvinceRegion());
    }

    private Date parseDateTime(String date, String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        Date parsedDate = null;

        try {
            // DATE must be yyyy-MM-dd and TIME must be HH:mm; they are joined with a space, and a
            // null part becomes the text "null", which fails to parse.
            parsedDate = dateFormat.parse(date + " " + time);
        } catch (ParseException e) {
        }
        // Null means the extras could not be parsed, and the caller treats that as no date given.
        return parsedDate;
    }

    private void updateNavigation(int currentItemIndex) {
        navigationFragment.updatePage(pageCount, currentItemIndex, getFormData().getDateTimeUTC(), pagerTitles);
    }

    public ArrayList<ReportFile> getFiles() {
        return getFormData().getFiles();
    }

    public Report getFormData() {
        return formData;
    }

    public void setFormData(Report report) { this.formData = report; }

    @Override
    public void onClose() {
        if (reportStore != null) {
            // The view model's report is stored before finishing, so edits survive closing the
            // wizard; with no report type there is no store and nothing is saved.
            reportStore.save(wizardViewModel.getReport());
        }
        closeWizard();
    }

    @Override
    public void onZoomChanged(Float zoomLevel) {
        getFormData().setMapZoomLevel(zoomLevel);
    }

    @Override
    public ArrayList<ReportFile> getFilesByCategory(PictureType formImageCategory) {
        // Gallery pictures get the whole file list unfiltered; any other category gets a new list
        // holding only files of that category.
        if (formImageCategory == PictureType.GALLERY_PICTURE) {
            return getFiles();
        }
        ArrayList<ReportFile> images = new ArrayList<>();

        for (ReportFile image : getFormData().getFiles()) {
            if (image.getCategory() == formImageCategory) {
                images.add(image);
            }
        }
        return images;
    }

    @Override
    public Location getLocation() {
        GeoCoordinates coordinates = getFormData().getLocation();

        //noinspection ConstantConditions
        if (coordinates == null || coordinates.getLatitude() == null || coordinates.getLongitude() == null) {
            return null;
        }

        // The Location's provider name is taken from a string resource, and only latitude and
        // longitude are set on it.
        Location location = new Location(getString(ca.zennera.smartassistant.leakDetector.R.string.marker_location));
        location.setLatitude(coordinates.getLatitude());
        location.setLongitude(coordinates.getLongitude());
        return location;
    }

    @Override
    public void onLocationChanged(Location location) {
        GeoCoordinates coordinates = null;

        // A null location clears the report's location rather than keeping the previous one.
        if (location != null) {
            coordinates = new GeoCoordinates(location.getLatitude(),  location.getLongitude());
        }
        getFormData().setLocation(coordinates);
    }

    @Override
    public void removeFile(ReportFile fileModel) {
        getFormData().getFiles().remove(fileModel);
        // The entry is removed from the report first, then ExportFileHelper deletes the stored
        // file for it.
        new ExportFileHelper(getApplicationContext()).deleteFileModel(fileModel);
    }

    @Override
    public Float getZoom() {
        return getFormData().getMapZoomLevel();
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous page, and only on the first page does it save and close the
        // wizard.
        if (((ViewPager) findViewById(ViewIds.viewPager)).getCurrentItem() != 0) {
            onPrevious();
        } else {
            onClose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wizardViewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        setFormData(wizardViewModel.getReport());

        String reportTypeName = getIntent().getStringExtra("REPORT_TYPE_KEY");

        if (reportTypeName != null) {
            // valueOf throws IllegalArgumentException for a name that is not a ReportType
            // constant; a missing extra leaves reportType null.
            reportType = ReportType.valueOf(reportTypeName);
        }
        FragmentProvider provider = new FragmentProvider();
        viewPagerFragments = provider.createFragments(reportType);

        pageCount = viewPagerFragments.size();
        getFormData().setReportType(reportType);

        WizardTitleProvider wizardTitleProvider = new WizardTitleProvider();
        pagerTitles = wizardTitleProvider.getPageTitles(reportType, this);

        if (reportType != null) {
            // Without a report type there is no store, so later restore, close and export steps
            // skip loading and saving.
            reportStore = new ReportStoreImpl(reportType, this);
        }

        // Date defaults are applied only on a fresh start, not when the activity is rebuilt from
        // saved state.
        if (savedInstanceState == null || savedInstanceState.isEmpty()) {
            resetFormState();
            initDateTime();
        }
        // The layout must be set before setupViewPager and onResume look up the pager by id.
        setContentView(ca.zennera.smartassistant.leakDetector.R.layout.activity_wizard_form);

        if (getFormData().getFiles() == null || getFormData().getFiles().size() == 0) {
            // Ensures a list exists before pages add files to it, including when a new report has
            // no files yet.
            getFormData().setFiles(new ArrayList<>());
        }

        // The order matters: the stored report is restored first, then intent extras override its
        // location and date.
        // After a configuration change the ViewModel still holds the report being edited.
        if (getLastNonConfigurationInstance() == null) {
            restoreReport();
            readIntentExtras();
        }

        navigationFragment = new NavigationFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(ca.zennera.smartassistant.leakDetector.R.id.nav_fragment_container, navigationFragment)
                .commit();
        // The commit runs later, so the listener is set on the fragment object before it is
        // attached.
        navigationFragment.setListener(this);
        setupViewPager();
    }

    @SuppressWarnings("unused")
    public void onExport(View v) {
        if (reportStore != null) {
            reportStore.save(wizardViewModel.getReport());
        }

        Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
        // The report is saved first, then ExportActivity is started with the report type name, or
        // null when none was given.
        intent.putExtra("REPORT_TYPE_KEY", reportType != null ? reportType.name() : null);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here brings the page count, current index, date and titles back up to date on
        // every return to the wizard.
        updateNavigation(((ViewPager) findViewById(ViewIds.viewPager)).getCurrentItem());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPrevious() {
        ((ViewPager) findViewById(ViewIds.viewPager)).setCurrentItem(((ViewPager) findViewById(ViewIds.viewPager)).getCurrentItem() - 1, true);
    }

    @Override
    public void onNext() {
        ((ViewPager) findViewById(ViewIds.viewPager)).setCurrentItem(((ViewPager) findViewById(ViewIds.viewPager)).getCurrentItem() + 1, true);
    }

    @Override
    public void addFile(ReportFile fileModel) {
        getFormData().getFiles().add(fileModel);
    }
}

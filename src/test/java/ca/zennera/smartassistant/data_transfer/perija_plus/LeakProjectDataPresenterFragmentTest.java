/*
 * Covers the project view's charts, map, workbook export and wizard hand-off for one project with
 * three stored readings. The @Before step seeds the database, opens ProjectViewActivity for that
 * project and polls until the bar chart has data. Each test then acts on the charts or buttons and
 * checks text views, started intents, the written workbook or calls on the map. Selecting a bar
 * fills the detail fields, while the set of readings the map keeps is computed on the main looper
 * once the tests have waited 1.3 s. The database singleton and the RxJava error handler are reset
 * after each test.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.device.DeviceDataEntity;
import app.device.ReportEntity;
import ca.zennera.smartassistant.database.AppDatabase;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.GeoCoordinates;
import ca.zennera.smartassistant.models.Report;
import ca.zennera.smartassistant.wizard.ConcreteWizardActivity;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class LeakProjectDataPresenterFragmentTest {
    private ActivityController<ProjectViewActivity> controller;
    private ProjectViewActivity activity;

    @Before
    public void openProjectWithThreeReadings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase database = AppDatabase.getInstance(app);
        ReportEntity project = new ReportEntity();
        project.setUid("project-1");
        database.reportDao().insert(project);
        for (int i = 0; i < 3; i++) {
            DeviceDataEntity reading = new DeviceDataEntity();
            reading.setProjectId("project-1");
            reading.setSignalMean(40 + i);
            reading.setSignalMin(20 + i);
            reading.setLatitude("N 45 30 3" + i);
            reading.setLongitude("W 73 34 1" + i);
            reading.setLat(45.5 + i);
            reading.setLng(-73.5 - i);
            reading.setFilter(5 + i);
            reading.setDate("2024-05-0" + (i + 1));
            reading.setTime("10:1" + i);
            database.deviceDataDao().insert(reading);
        }
        Intent intent = new Intent(app, ProjectViewActivity.class).putExtra("PROJECT_ID", "project-1");
        controller = Robolectric.buildActivity(ProjectViewActivity.class, intent).setup();
        activity = controller.get();
        // The data loads asynchronously, so this polls up to 200 × 20 ms, idling each time, until
        // the bar chart has data.
        for (int i = 0; i < 200 && barChart().getData() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void closeDatabase() throws Exception {
        // Drops any error handler a test installed.
        RxJavaPlugins.reset();
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((AppDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    private BarChart barChart() {
        return activity.findViewById(R.id.bluetooth_data_bar_chart);
    }

    private LeakProjectDataPresenterFragment fragment() {
        // The presenter is the activity's first fragment.
        return (LeakProjectDataPresenterFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the screen out at phone size and draws it, so the charts have a viewport. */
    private void drawScreen() {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        screen.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    /** Selects the second reading as a tap on its mean bar would. */
    private void selectSecondReading() {
        // In the bar chart reading i sits at group i. The value x 1.5 on data set 1 is taken as
        // the mean bar of the second group, which is the reading with index 1. The looper is idled
        // so the selection's posted work runs.
        barChart().highlightValue(1.5f, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threeReadingsDrawThreeBarGroupsAndThreeLinePoints() {
        BarData bars = barChart().getData();
        // Two bar sets over the same groups, with set 1 holding each reading's mean: 40, 41, 42.
        assertEquals(2, bars.getDataSetCount());
        for (int group = 0; group < 3; group++) {
            assertEquals(group, (int) bars.getDataSetByIndex(0).getEntryForIndex(group).getX());
            assertEquals(group, (int) bars.getDataSetByIndex(1).getEntryForIndex(group).getX());
            assertEquals(40 + group, bars.getDataSetByIndex(1).getEntryForIndex(group).getY(), 0);
        }
        LineData lines = ((LineChart) activity.findViewById(R.id.bluetooth_data_line_chart)).getData();
        assertEquals(2, lines.getDataSetCount());
        // Two line sets of three points each; a point's x is the reading index, and set 1 holds
        // the minimums, so its third point is 20 + 2 = 22.
        assertEquals(6, lines.getEntryCount());
        assertEquals(2f, lines.getDataSetByIndex(0).getEntryForIndex(2).getX(), 0);
        assertEquals(22f, lines.getDataSetByIndex(1).getEntryForIndex(2).getY(), 0);
    }

    @Test
    public void selectingAReadingShowsItsDetails() {
        selectSecondReading();
        assertEquals("41", text(R.id.viewTextMean));
        assertEquals("21", text(R.id.viewTextMin));
        // The stored latitude text, a space and a newline, then the longitude text.
        assertEquals("N 45 30 31 \nW 73 34 11", text(R.id.text_coordinates));
        // The second reading's filter value, 6, is displayed as this band.
        assertEquals("100-600 Hz", text(R.id.text_frequency));
        assertTrue(activity.findViewById(R.id.btn_create_leak_sheet).isEnabled());
    }

    @Test
    public void workbookButtonSharesTheReadings() throws Exception {
        // FileProvider caches its path roots in a static map; clearing it drops roots built for an
        // earlier test's context, so this test's cache directory is resolved again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Runs AsyncTask bodies inline, so the workbook is written during the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Reports external storage as mounted for the export.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.btn_create_excel_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The workbook is written to the cache directory under a fixed name.
        Sheet sheet = new XSSFWorkbook(new FileInputStream(new File(activity.getCacheDir(), "leak_report.xlsx"))).getSheetAt(0);
        // Last row index 3 means a header row plus three reading rows.
        assertEquals(3, sheet.getLastRowNum());
        // Row 3 is the third reading, and column 10 holds its mean: 40 + 2 = 42.
        assertEquals(42.0, sheet.getRow(3).getCell(10).getNumericCellValue(), 0);
        // The started intent is a chooser that wraps the send intent in EXTRA_INTENT; the file
        // travels as a content Uri in EXTRA_STREAM.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("leak_report.xlsx", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void leakSheetButtonOpensTheWizardAtTheReading() throws Exception {
        selectSecondReading();
        activity.findViewById(R.id.btn_create_leak_sheet).performClick();
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals("ca.zennera.smartassistant.wizard.ConcreteWizardActivity", wizard.getComponent().getClassName());
        assertEquals("LEAK_DETECTION", wizard.getStringExtra("REPORT_TYPE_KEY"));
        // The second reading's lat is 45.5 + 1 = 46.5 and its lng is -73.5 - 1 = -74.5.
        assertEquals(46.5, wizard.getDoubleExtra("LATITUDE", 0), 0);
        assertEquals(-74.5, wizard.getDoubleExtra("LONGITUDE", 0), 0);
        assertEquals("2024-05-02", wizard.getStringExtra("DATE"));
        assertEquals("10:11", wizard.getStringExtra("TIME"));

        // Starting the wizard with that same intent checks that it turns these extras into form
        // data.
        ActivityController<ConcreteWizardActivity> form = Robolectric.buildActivity(ConcreteWizardActivity.class, wizard).setup();
        Report report = form.get().getFormData();
        assertEquals(46.5, report.getLocation().getLatitude(), 0);
        assertEquals(-74.5, report.getLocation().getLongitude(), 0);
        // DATE and TIME are joined and parsed with the pattern yyyy-MM-dd HH:mm; SimpleDateFormat
        // uses the JVM's default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse("2024-05-02 10:11"), report.getDateTimeUTC());
        // A rotation keeps a location the user moved rather than taking the reading's again.
        report.setLocation(new GeoCoordinates(47.0, -75.0));
        // recreate() rebuilds the activity from its saved state with the same intent, whose extra
        // still holds 46.5.
        assertEquals(47.0, form.recreate().get().getFormData().getLocation().getLatitude(), 0);
    }

    @Test
    public void aTouchOnTheMapKeepsItFromTheScrollView() {
        // Play services is absent: the map is handed in as it would be once loaded.
        fragment().onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> null)));
        View map = activity.findViewById(R.id.map_view_data_points);
        // A down event on the map must stop the scroll view from intercepting, so that later moves
        // pan the map instead of scrolling the page.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(shadowOf((ScrollView) activity.findViewById(R.id.scroll_view)).getDisallowInterceptTouchEvent());
    }

    @Test
    public void theMapKeepsEveryReadingOfABarChartAtItsStart() throws Exception {
        // Laying out first gives the charts a viewport, so a visible range can be computed.
        drawScreen();
        // Switching to the line chart and back shows the bar chart again, which starts a new pass
        // over the visible readings.
        activity.findViewById(R.id.radio_line_chart).performClick();
        activity.findViewById(R.id.radio_bar_chart).performClick();
        Thread.sleep(1300);
        // The charts are read on the main thread only.
        assertEquals(0, fragment().getVisibleEntities().size());
        shadowOf(Looper.getMainLooper()).idle();
        // With the whole bar chart in view at its start, all three readings are kept.
        assertEquals(3, fragment().getVisibleEntities().size());
    }

    @Test
    public void aReadingWithoutAMeanKeepsItsBarGroupAndItsMarker() throws Exception {
        // Collects the title of each marker, read from the MarkerOptions passed to addMarker.
        List<String> titles = new ArrayList<>();
        fragment().onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addMarker")) titles.add(((MarkerOptions) args[0]).getTitle());
                    return null;
                })));
        // Adds a fourth reading without a mean and a fifth with mean 50.
        for (Integer mean : new Integer[]{null, 50}) {
            DeviceDataEntity reading = new DeviceDataEntity();
            reading.setProjectId("project-1");
            reading.setSignalMean(mean);
            reading.setSignalMin(30);
            reading.setLat(47.0);
            reading.setLng(-75.0);
            AppDatabase.getInstance(activity).deviceDataDao().insert(reading);
        }
        // Five readings with two bars each give 10 entries, so the loop waits until both new
        // readings are charted, including the one without a mean.
        for (int i = 0; i < 100 && barChart().getData().getEntryCount() < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        drawScreen();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        // A marker's title is mean and min joined by a dash, so the missing mean appears as
        // "null-30".
        assertTrue(titles.contains("null-30"));

        // The reading with mean 50 has index 4; x 4.5 on data set 1 selects its mean bar, showing
        // that the groups did not shift around the reading at index 3.
        barChart().highlightValue(4.5f, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50", text(R.id.viewTextMean));
    }

    @Test
    public void goingBackAtOnceLeavesNoChartWorkBehind() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // Leaving right after opening, then destroying the activity, must leave no pending chart
        // work that fails once the views are gone.
        activity.onBackPressed();
        controller.pause().stop().destroy();
        // Long enough for any delayed chart pass to come due.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), errors);
    }
}

/*
 * Checks that a report store for one report type keeps its report across new store instances on
 * the same context and that a store for another type sees none. It also checks that clearing
 * through one instance empties what the first instance then reads.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import ca.zennera.smartassistant.models.Report;
import com.google.gson.Gson;
import java.util.Date;
import leak.LeakLocation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reports.ReportType;
import units.SmallLengthUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportStoreImplTest {

    @Test
    public void keepsOneReportPerTypeUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        ReportStoreImpl store = new ReportStoreImpl(ReportType.METER_TEST, context);
        assertFalse(store.hasReport());
        // An empty store still returns a report object, with no fields set, not null.
        assertNull(store.get().getReportType());

        Report report = new Report();
        report.setReportType(ReportType.METER_TEST);
        report.setLeakSpot(LeakLocation.MAIN_VALVE);
        report.setPipeSizeUnit(SmallLengthUnit.INCH);
        // The JSON check expects the date written as ISO 8601 UTC text under the datetime_utc key,
        // and the reopened store must return the same milliseconds.
        report.setDateTimeUTC(new Date(1614834367000L));
        assertTrue(new Gson().toJson(report).contains("\"datetime_utc\":\"2021-03-04T05:06:07Z\""));
        store.save(report);

        ReportStoreImpl reopened = new ReportStoreImpl(ReportType.METER_TEST, context);
        assertTrue(reopened.hasReport());
        Report read = reopened.get();
        assertEquals(ReportType.METER_TEST, read.getReportType());
        assertEquals(LeakLocation.MAIN_VALVE, read.getLeakSpot());
        assertEquals(SmallLengthUnit.INCH, read.getPipeSizeUnit());
        assertEquals(new Date(1614834367000L), read.getDateTimeUTC());
        assertFalse(new ReportStoreImpl(ReportType.LEAK_DETECTION, context).hasReport());

        reopened.clearReport();
        assertFalse(store.hasReport());
        assertNull(store.get().getDateTimeUTC());
    }
}

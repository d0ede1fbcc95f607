/*
 * Checks that a leak-detection wizard gets three pages in fixed order: general info, test data and
 * test report. It also checks that the title provider gives one matching string per page, with the
 * third title chosen by report type.
 */
package syrodex;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.result.TestReportFragment;
import ca.zennera.smartassistant.leakDetector.R;
import generalinfo.GeneralInfoFragment;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reports.ReportType;

@RunWith(RobolectricTestRunner.class)
public class FragmentProviderTest {

    @Test
    public void givesTheThreeStepsAndTheTitlesOfEachReportType() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Fragment> pages = new FragmentProvider().createFragments(ReportType.LEAK_DETECTION);
        assertEquals(3, pages.size());
        assertEquals(GeneralInfoFragment.class, pages.get(0).getClass());
        assertEquals(TestDataFragment.class, pages.get(1).getClass());
        assertEquals(TestReportFragment.class, pages.get(2).getClass());

        WizardTitleProvider titles = new WizardTitleProvider();
        assertEquals(Arrays.asList(context.getString(R.string.general_info), context.getString(R.string.test_data),
                context.getString(R.string.test_report_leak_detection)), titles.getPageTitles(ReportType.LEAK_DETECTION, context));
        // Only the last title depends on the type: a meter test gets its own report title at index
        // 2.
        assertEquals(context.getString(R.string.report_title_meter_test),
                titles.getPageTitles(ReportType.METER_TEST, context).get(2));
    }
}

/*
 * Attaches a ViewPager built in code to the wizard host and wires the navigation fragment to it.
 * The test checks that next and previous move the pager, and that a page-change listener calling
 * updatePage keeps the dot indicator and the title in step.
 */
package syrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.wizard.WizardHostActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import reports.ReportType;

@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    @Test
    public void nextAndPreviousMoveThePagerAndTheDots() {
        WizardHostActivity host = Robolectric.buildActivity(WizardHostActivity.class).setup().get();
        // The pager needs a view id before an adapter backed by a FragmentManager can add page
        // fragments into it.
        host.pager = new ViewPager(host);
        host.pager.setId(View.generateViewId());
        host.addContentView(host.pager, new ViewGroup.LayoutParams(-1, -1));
        NavigationFragment navigation = host.show(new NavigationFragment());
        // The host is the listener, so the button clicks reach the pager through the host.
        navigation.setListener(host);
        ArrayList<String> titles = new WizardTitleProvider().getPageTitles(ReportType.LEAK_DETECTION, host);
        host.pager.setAdapter(new WizardPagerAdapter(host.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(new Fragment(), new Fragment(), new Fragment()))));
        // Only this listener calls updatePage when the page changes, each time passing the page
        // count 3 and the same titles.
        host.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                navigation.updatePage(3, position, new Date(), titles);
            }
        });
        navigation.updatePage(3, 0, new Date(), titles);
        View view = navigation.requireView();

        view.findViewById(R.id.next_button).performClick();
        view.findViewById(R.id.next_button).performClick();
        assertEquals(2, host.pager.getCurrentItem());
        assertEquals(2, selectedDot(view.findViewById(R.id.page_indicator)));
        // On page 2 the title is expected to start with the leak-detection report title followed
        // by a newline, with more text after it.
        assertTrue(((TextView) view.findViewById(R.id.page_title)).getText().toString()
                .startsWith(host.getString(R.string.test_report_leak_detection) + "\n"));

        view.findViewById(R.id.prev_button).performClick();
        assertEquals(1, host.pager.getCurrentItem());
        assertEquals(1, selectedDot(view.findViewById(R.id.page_indicator)));
    }

    /**
     * Returns the index of the first of three dots whose drawable Robolectric records as created
     * from the selected-circle resource, or -1 if no dot matches.
     */
    private static int selectedDot(ViewGroup dots) {
        for (int i = 0; i < 3; i++) {
            ImageView dot = (ImageView) dots.getChildAt(i);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.scroll_circle_selected) return i;
        }
        return -1;
    }
}

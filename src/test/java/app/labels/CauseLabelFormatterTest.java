/*
 * Checks that the cause formatter turns a leak cause into its display label and falls back to the
 * placeholder given to its constructor.
 */
package app.labels;

import static org.junit.Assert.assertEquals;

import leak.LeakCause;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CauseLabelFormatterTest {

    @Test
    public void labelsACauseAndGivesThePlaceholderForNoneOrAnUnlistedOne() {
        // The dash passed here is the placeholder that is returned whenever no label applies.
        CauseLabelFormatter formatter = new CauseLabelFormatter(RuntimeEnvironment.getApplication(), "-");
        assertEquals("Tree root", formatter.getCauseLabel(LeakCause.TREE_ROOT));
        assertEquals("-", formatter.getCauseLabel(null));
        // The NULL constant is handled like a missing value, so it also gets the placeholder.
        assertEquals("-", formatter.getCauseLabel(LeakCause.NULL));
    }
}

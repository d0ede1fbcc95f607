package common;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Attribute sets read by the app's custom views.
 */
public final class Styleable {
    /**
     * Read it with the matching UnitTextView attribute indexes from R.styleable.
     */
    public static final int[] UNIT_TEXT_VIEW = R.styleable.UnitTextView;
}

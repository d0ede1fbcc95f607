/*
 * Holds four small int constants and styleableAttrs, a fixed table of 27 int values.
 */
package cast.framework;

public final class StyleableIds {
    public static final int defaultValue = 0;
    public static final int mediumValue = 18;
    public static final int largeValue = 20;
    public static final int xlargeValue = 23;
    /**
     * The entries are in ascending order. With 27 of them, valid indices run from 0 to 26, and the
     * largest constant above, 23, falls within that range.
     */
    public static final int[] styleableAttrs = {
            2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968728,
            2130968731, 2130968732, 2130968733, 2130968734, 2130968738, 2130968743, 2130968746, 2130968747,
            2130968748, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756,
            2130968758, 2130968759, 2130968760};
}

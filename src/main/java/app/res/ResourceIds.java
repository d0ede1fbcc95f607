/*
 * Holds three integer constants named for a map number layout, a time view and a date view.
 */
package app.res;

public final class ResourceIds {
    public static final int mapNumberLayoutId = 2131296554;
    public static final int timeViewId = 2131296922;
    public static final int dateViewId = 2131297047;
}

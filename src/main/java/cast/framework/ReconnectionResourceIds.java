/*
 * Holds a single int constant, iconId, for other code to reference.
 */
package cast.framework;

public final class ReconnectionResourceIds {
    public static final int iconId = 2131820784;
}

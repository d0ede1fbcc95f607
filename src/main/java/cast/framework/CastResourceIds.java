/*
 * Holds two int constants, primaryId and secondaryId, that other code can reference directly.
 */
package cast.framework;

public final class CastResourceIds {
    public static final int primaryId = 2131296409;
    public static final int secondaryId = 2131296410;
}

/*
 * Holds three integer identifier constants with consecutive values.
 */
package app.resources;

public final class ResourceIdGroup {
    public static final int firstId = 2131165371;
    public static final int secondId = 2131165372;
    public static final int thirdId = 2131165373;
}

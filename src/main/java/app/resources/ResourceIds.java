/*
 * Holds a single integer resource identifier constant.
 */
package app.resources;

public final class ResourceIds {
    public static final int resourceId = 2130969371;
}

/*
 * Holds a single int constant, set once in the static initializer.
 */
package app.resources2;

public final class ResourceIds {

  public static final int resourceId;

  static {
    resourceId = 2131297042;
  }
}

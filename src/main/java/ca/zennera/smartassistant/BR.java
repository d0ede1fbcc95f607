package ca.zennera.smartassistant;

/**
 * Ids of the data-binding variables, as the data-binding compiler writes them. The bindings
 * notify the report variable under id 3.
 */
public class BR {
  /**
   * Id 0 in a change notification means every variable changed.
   */
  public static final int _all = 0;

  public static final int report = 3;

  public static final int text = 4;
}

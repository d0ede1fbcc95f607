/*
 * Implements CaspiMagDao with no members beyond reporting that it needs no type converters.
 */
package app.device;

import java.util.Collections;
import java.util.List;

public final class CaspiMagDao_Impl implements CaspiMagDao {

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

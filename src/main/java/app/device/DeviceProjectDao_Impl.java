/*
 * Implements DeviceProjectDao with no queries; it reports needing no type converters.
 */
package app.device;

import java.util.Collections;
import java.util.List;

public final class DeviceProjectDao_Impl implements DeviceProjectDao {

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

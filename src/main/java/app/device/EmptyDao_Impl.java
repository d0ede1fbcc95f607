package app.device;

import java.util.Collections;
import java.util.List;

public final class EmptyDao_Impl implements EmptyDao {

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

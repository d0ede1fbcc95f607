package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name, as the data-binding compiler writes it: it adds
 * the app's mapper, which adds the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private with no arguments, which is what loading by name needs.
   */
  DataBinderMapperImpl() {
    addMapper(new ca.zennera.smartassistant.DataBinderMapperImpl());
  }
}

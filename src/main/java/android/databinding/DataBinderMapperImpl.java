package android.databinding;

/**
 * The mapper that DataBindingUtil creates; it merges this app's mapper with its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in android.databinding can construct this mapper.
   */
  DataBinderMapperImpl() {
    addMapper(new com.evlalio.selectcar.DataBinderMapperImpl());
  }
}

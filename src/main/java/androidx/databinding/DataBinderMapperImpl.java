package androidx.databinding;

/** The module's merged binder mapper, as the data-binding compiler writes it; DataBindingUtil loads it by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norvara.app.DataBinderMapperImpl());
  }
}

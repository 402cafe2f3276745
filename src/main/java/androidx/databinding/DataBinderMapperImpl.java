package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding compiler generates it: the app's layouts, then the
 * mappers they depend on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's layout mapper is the only mapper added to this merged one.
        addMapper(new app.databinding.LayoutBinderMapper());
    }
}

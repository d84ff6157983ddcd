package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates by this name. It hands each layout to the app's
 * own mapper, which in turn brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obberex.app.bric.DataBinderMapperImpl());
    }
}

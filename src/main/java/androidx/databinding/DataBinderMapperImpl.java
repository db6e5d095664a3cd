// DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()` (package-private
// constructor, same package). The runtime AAR does not ship this class: the app build
// generates it, merging the app's mapper (which pulls in its dependencies' mappers).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this mapper, DataBindingUtil finds no binding for any of the app's layouts.
    addMapper(new io.raltanor.stackademia.DataBinderMapperImpl());
  }
}

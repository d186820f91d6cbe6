// Stand-in for android.databinding.DataBinderMapper (com.android.databinding:library 3.1.4, not served): maps a layout
// id and its root view to the generated binding. The app's checked-in DataBinderMapperImpl extends it.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}

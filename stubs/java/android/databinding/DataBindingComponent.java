// Stand-in for android.databinding.DataBindingComponent (the interface the data-binding compiler generates into each
// app; com.android.databinding:library is not served). This app's only @BindingAdapter is static, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}

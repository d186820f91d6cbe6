// Stand-in for Fragment.requireView() of the support/AndroidX fragment library (added after
// support-fragment 28.0.0, which this build uses): the fragment's root view, or an exception when
// the fragment has none. Callers import android.support.v4.app.requireView.
package android.support.v4.app

import android.view.View

fun Fragment.requireView(): View {
    return view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}

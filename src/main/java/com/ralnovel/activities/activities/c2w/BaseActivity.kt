/*
 * Base activity that wires Dagger injection and data binding for a screen whose view model type is
 * V. onCreate injects, then calls super.onCreate, then binds the layoutId in scope through
 * DataBindingUtil and stores the view model from getViewModel() in the binding variable named by
 * bindingVariable. After binding, setUpViews looks up the drawer, toolbar title and download icon
 * in the bound layout. Fragments report attach and detach through the Callback methods, which do
 * nothing here.
 */
package com.ralnovel.activities.activities.c2w

import android.annotation.TargetApi
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.widget.TextView
import android.widget.Toast
import com.ralnovel.activities.R

import com.ralnovel.activities.activities.HdfcBaseActivity
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.utils.FontIconView
import com.ralnovel.activities.utils.Utilities
import dagger.android.AndroidInjection

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : HdfcBaseActivity(), BaseFragment.Callback {

    /**
     * lateinit, so reading viewDataBinding before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewDataBinding: T

    private var mViewModel: V? = null

    val viewDataBinding: T
        get() = mViewDataBinding

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    abstract val bindingVariable: Int

    /**
     * Override for set view model
     *
     * @return view model instance
     */
    abstract fun getViewModel(): V

    fun isNetworkConnected(): Boolean {
        return Utilities.isNetworkAvailable(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and binding runs after it, so getViewModel() can
        // rely on injected fields when performDataBinding calls it.
        performDependencyInjection()
        super.onCreate(savedInstanceState)
        performDataBinding()
    }

    override fun onFragmentAttached() {

    }

    override fun onFragmentDetached(tag: String) {

    }

    fun performDependencyInjection() {
        AndroidInjection.inject(this)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissionsSafely(permissions: Array<String>, requestCode: Int) {
        // requestPermissions exists only from API 23, so on older devices nothing is requested and
        // no result callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    private fun performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, layoutId)
        // An existing view model is kept, so getViewModel() is only asked for one when none is
        // stored yet.
        this.mViewModel = if (mViewModel == null) getViewModel() else mViewModel
        mViewDataBinding.setVariable(bindingVariable, mViewModel)
        mViewDataBinding.executePendingBindings()
        // This must follow setContentView so findViewById searches the bound layout; ids missing
        // from that layout give null.
        setUpViews()

    }

    fun setUpViews() {
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        toolbarTv = findViewById<TextView>(R.id.toolbar_title)
        downloadFontIcon = findViewById<FontIconView>(R.id.download_font_icon)
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

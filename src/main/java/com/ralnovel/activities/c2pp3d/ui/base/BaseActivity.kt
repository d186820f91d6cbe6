/*
 * Base screen that injects dependencies, inflates its layout with data binding, puts the
 * subclass's view model into the binding and then looks up the shared drawer and toolbar views.
 * Subclasses supply the binding variable id and the view model. onCreate runs injection, the
 * platform's onCreate and the binding in that order. The class also offers helpers for network
 * checks, toasts, permission requests and the disclaimer dialog.
 */
package com.ralnovel.activities.c2pp3d.ui.base

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.HdfcBaseActivity
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity
import com.ralnovel.activities.daogen.DisclaimerProduct
import com.ralnovel.activities.managers.DisclaimerProductManager
import com.ralnovel.activities.utils.Utilities

import dagger.android.AndroidInjection

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : HdfcBaseActivity(), BaseFragment.Callback {

    /**
     * Set in performDataBinding, so reading viewDataBinding before onCreate throws because this
     * lateinit is still unset.
     */
    private lateinit var mViewDataBinding: T
    private var mViewModel: V? = null

    private fun performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView<T>(this, layoutId)
        // Keeps an existing view model, so getViewModel is asked only once per instance.
        this.mViewModel = if (mViewModel == null) getViewModel() else mViewModel
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel)
        // Flushes the bindings now, so views show the view model's values before setUpViews runs.
        mViewDataBinding.executePendingBindings()
        setUpViews()
    }

    public abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): V

    public val viewDataBinding: T?
        get() = mViewDataBinding

    val isNetworkConnected: Boolean
        get() = Utilities.isNetworkAvailable(applicationContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that injected fields exist when the platform
        // and the binding code use them.
        performDependencyInjection()
        super.onCreate(savedInstanceState)
        performDataBinding()
    }

    override fun onFragmentAttached() {

    }

    override fun onFragmentDetached(tag: String) {

    }

    fun openC2p3dDisclaimer() {
        val mContext: Context = this
        val intent: Intent = Intent(mContext, DialogActivity::class.java)
        // Opens the dialog screen in disclaimer mode, with the product's generic message passed as
        // its text.
        intent.putExtra("_flow_type", "_flow_disclaimer")

        val productManager: DisclaimerProduct =
                DisclaimerProductManager.loadByProductCode(mContext, "C2P3DP")

        intent.putExtra("_param_text", productManager.getGeneric_message());
        startActivity(intent)
    }

    fun performDependencyInjection() {
        AndroidInjection.inject(this)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissionsSafely(permissions: Array<String>, requestCode: Int) {
        // Below API 23 nothing is requested, and no permission result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    fun setUpViews() {
        // Runs after setContentView, so these lookups search the newly inflated layout.
        drawerLayout = findViewById(R.id.drawer_layout)
        toolbarTv = findViewById(R.id.title_tv)
        downloadFontIcon = findViewById(R.id.download_font_icon)
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

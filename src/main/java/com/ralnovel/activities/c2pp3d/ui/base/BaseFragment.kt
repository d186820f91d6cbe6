/*
 * Base fragment that injects dependencies on attach, records its host when the host is a
 * BaseActivity, inflates its layout with data binding and puts the subclass's view model into that
 * binding. The view model is fetched in onCreate, the binding is made in onCreateView, and the two
 * are joined in onViewCreated, so the code relies on that lifecycle order.
 */
package com.ralnovel.activities.c2pp3d.ui.base

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {

    /**
     * Null when the host is not a BaseActivity and after onDetach; isNetworkConnected then reports
     * false.
     */
    private var mActivity: BaseActivity<T, V>? = null
    private var mRootView: View? = null
    private var mViewDataBinding: T? = null
    private var mViewModel: V? = null

    private fun performDependencyInjection() {
        AndroidSupportInjection.inject(this)
    }

    abstract fun getBindingVariable(): Int

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): V

    fun getBaseActivity(): BaseActivity<*, *>? {
        return mActivity
    }

    val viewDataBinding: T?
        get() = mViewDataBinding

    val isNetworkConnected: Boolean
        get() = if (mActivity != null) {
            mActivity!!.isNetworkConnected
        } else false

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        performDependencyInjection()
        if (context is BaseActivity<*, *>) {
            // Tells the host through its Callback hook that a fragment has attached.
            mActivity = context as BaseActivity<T, V>
            mActivity!!.onFragmentAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getViewModel()
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mRootView = mViewDataBinding!!.getRoot()
        return mRootView
    }

    override fun onDetach() {
        // Cleared so the fragment holds no reference to a host it has left.
        mActivity = null
        super.onDetach()
    }

    fun onDisclaimerClick() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewDataBinding!!.setVariable(getBindingVariable(), mViewModel)
        mViewDataBinding!!.executePendingBindings()
    }

    fun showToast(message: String?) {
        // With no host activity, the message is dropped without a toast.
        if (getActivity() != null) {
            (activity as BaseActivity<*, *>).showToast(message)
        }
    }

    //---------------------------Callback-----------------------------\\
    interface Callback {

        fun onFragmentAttached()

        fun onFragmentDetached(tag: String)
    }
}

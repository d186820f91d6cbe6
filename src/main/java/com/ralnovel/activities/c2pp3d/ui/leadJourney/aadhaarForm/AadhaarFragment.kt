/*
 * Form fragment that gives BaseFragment its layout, its data-binding variable id and an
 * AadhaarViewModel. The view model comes from a factory injected under the name "AadhaarFragment".
 * That factory must be injected before getViewModel is called. After the view is created, the
 * binding is cached and the LiveData subscription hook runs.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View

import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.databinding.FragmentAadhaarFormBinding

import javax.inject.Inject
import javax.inject.Named

class AadhaarFragment : BaseFragment<FragmentAadhaarFormBinding, AadhaarViewModel>() {

    @Inject
    @field:Named("AadhaarFragment")
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private var mAadhaarViewModel: AadhaarViewModel? = null
    private var mFragmentAadhaarFormBinding: FragmentAadhaarFormBinding? = null

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_aadhaar_form
    }

    override fun getViewModel(): AadhaarViewModel {
        // ViewModelProviders keeps one instance per fragment scope across configuration changes;
        // the factory is only consulted when no AadhaarViewModel exists yet.
        mAadhaarViewModel =
            ViewModelProviders.of(this, mViewModelFactory).get(AadhaarViewModel::class.java)
        return mAadhaarViewModel as AadhaarViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read only after super.onViewCreated has run.
        mFragmentAadhaarFormBinding = viewDataBinding
        subscribeToLiveData()
    }

    fun subscribeToLiveData() {

    }
}

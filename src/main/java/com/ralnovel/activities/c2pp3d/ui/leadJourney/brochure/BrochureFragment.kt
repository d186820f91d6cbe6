/*
 * Hosts the brochure list screen on top of BaseFragment, which supplies the data binding and the
 * view model. The view model comes from a factory injected under the name "BrochureFragment", and
 * the layout manager and adapter are injected as well. Once the view exists, the recycler view is
 * wired first, and then the view model's brochure LiveData is observed. Each emission is handed
 * back to the view model's addBrochureItemsToList. subscribeToLiveData relies on getViewModel
 * having already stored mBrochureViewModel; otherwise its non-null assertion throws.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.databinding.FragmentBrochureBinding

import javax.inject.Inject
import javax.inject.Named

class BrochureFragment : BaseFragment<FragmentBrochureBinding, BrochureViewModel>() {

    @Inject @field:Named("BrochureFragment") lateinit var mViewModelFactory : ViewModelProvider.Factory
    @Inject lateinit var mLayoutManager: LinearLayoutManager
    @Inject lateinit var mAdapter: BrochureAdapter

    private var mFragmentBrochureBinding : FragmentBrochureBinding? = null
    private var mBrochureViewModel : BrochureViewModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_brochure

    override fun getViewModel(): BrochureViewModel {
        // ViewModelProviders keeps one instance per fragment, so the factory is only consulted
        // when none exists yet.
        mBrochureViewModel = ViewModelProviders.of(this, mViewModelFactory).get(BrochureViewModel::class.java)
        return mBrochureViewModel as BrochureViewModel
    }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the binding that the base fragment created, so the helper methods below can reach
        // the recycler view.
        mFragmentBrochureBinding = viewDataBinding

        recyclerViewInit()

        subscribeToLiveData()

    }

    fun recyclerViewInit(){
        // Forces a vertical list whatever orientation the injected manager had.
        mLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        mFragmentBrochureBinding!!.rvBrochureItem.layoutManager  = mLayoutManager
        mFragmentBrochureBinding!!.rvBrochureItem.itemAnimator = DefaultItemAnimator()
        mFragmentBrochureBinding!!.rvBrochureItem.adapter = mAdapter
    }

    fun subscribeToLiveData(){

        // The fragment is the lifecycle owner, so updates stop when the fragment is stopped and
        // the observer is removed when it is destroyed.
        mBrochureViewModel!!.brochureLiveDataList!!.observe(this, object : Observer<List<BrochureItem>>{
            override fun onChanged(brochureItems: List<BrochureItem>?) {
                // Forwards the list as received, including null.
                mBrochureViewModel!!.addBrochureItemsToList(brochureItems)
            }

        })

    }

}

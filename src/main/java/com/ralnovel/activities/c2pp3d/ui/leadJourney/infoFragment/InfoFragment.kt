/*
 * Shows a dismissible info card whose title and description come from the fragment's arguments.
 * onCreate copies both strings into fields, and onViewCreated puts them into the bound text views
 * and makes the cross icon pop the back stack. The view model comes from the injected factory
 * named "InfoFragment".
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.databinding.FragmentInfoBinding
import com.ralnovel.activities.utils.AppConstants
import javax.inject.Inject
import javax.inject.Named

class InfoFragment : BaseFragment<FragmentInfoBinding, InfoViewModel>() {

    private var mInfoViewModel: InfoViewModel? = null
    private var mFragmentInfoBinding: FragmentInfoBinding? = null
    var title: String = ""
    var description: String = ""

    /**
     * Supplied by InfoFragmentModule under the same name; it wraps the single InfoViewModel that
     * module creates.
     */
    @Inject
    @field:Named("InfoFragment")
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * ViewModelProviders keeps the view model scoped to this fragment, so later calls get the
     * stored instance back; the result is also cached in mInfoViewModel.
     */
    override fun getViewModel(): InfoViewModel {
        mInfoViewModel = ViewModelProviders.of(this, mViewModelFactory).get(InfoViewModel::class.java)
        return mInfoViewModel as InfoViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.infoViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is read only when present, so a missing title or description leaves that field
        // at its default.
        if (arguments != null) {
            if (arguments!!.containsKey(AppConstants.INFO_TITLE))
                title = arguments!!.getString(AppConstants.INFO_TITLE)
            if (arguments!!.containsKey(AppConstants.INFO_DESCRIPTION))
                description = arguments!!.getString(AppConstants.INFO_DESCRIPTION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragmentInfoBinding = viewDataBinding

        // The fields are already filled, because onCreate runs before onViewCreated.
        mFragmentInfoBinding!!.tvTitle.text = title
        mFragmentInfoBinding!!.tvDescriptionText.text = description
        mFragmentInfoBinding!!.ivCrossIcon.setOnClickListener {
            activity!!.fragmentManager.popBackStackImmediate()
        }
    }
}

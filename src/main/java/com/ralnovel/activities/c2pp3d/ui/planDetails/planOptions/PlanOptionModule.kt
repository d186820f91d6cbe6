/*
 * Supplies the plan option view model, filled from four string array resources, and wraps it in a
 * factory qualified as PlanOption to match the fragment's named injection.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions

import android.arch.lifecycle.ViewModelProvider
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PlanOptionModule() {

    @Provides
    fun provideQuoteViewModel(
            fragment: PlanOptionFragment
    ): PlanOptionViewModel {
        // Argument order must follow the constructor: lump sum headers, lump sum plus monthly
        // headers, then the two content arrays in the same order. The fragment must be attached to
        // a context here.
        return PlanOptionViewModel(
                fragment.context!!.resources.getStringArray(R.array.plan_option_lumpsum_header).toList() as ArrayList<String>,
                fragment.context!!.resources.getStringArray(R.array.plan_option_lumpsum_monthly_header).toList() as ArrayList<String>,
                fragment.context!!.resources.getStringArray(R.array.plan_option_lumpsum_content).toList() as ArrayList<String>,
                fragment.context!!.resources.getStringArray(R.array.plan_option_lumpsum_monthly_content).toList() as ArrayList<String>)
    }

    @Provides
    @Named("PlanOption")
    fun provideQuoteViewModelProvider(viewModel: PlanOptionViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(viewModel)
    }
}

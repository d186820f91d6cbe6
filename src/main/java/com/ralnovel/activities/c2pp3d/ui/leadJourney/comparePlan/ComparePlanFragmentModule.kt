/*
 * Supplies ComparePlanFragment's injected objects as a chain. The fragment's context builds a
 * C2p3dPremiumHelper, which builds a QuoteViewModel, which is then wrapped in a
 * ViewModelProviderFactory.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.arch.lifecycle.ViewModelProvider

import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ComparePlanFragmentModule{
    @Provides
    fun provideViewModel(premiumHelper: C2p3dPremiumHelper) : QuoteViewModel{
        return QuoteViewModel(premiumHelper)
    }

    /**
     * The injection point must carry the "ComparePlanFragment" qualifier to receive this factory.
     */
    @Provides
    @Named("ComparePlanFragment")
    fun provideQuoteViewModelProvider(viewModel: QuoteViewModel): ViewModelProvider.Factory
    {
        return ViewModelProviderFactory(viewModel)
    }

    @Provides
    fun provideC2p3dPremiumHelper(fragment: ComparePlanFragment):C2p3dPremiumHelper{
        // context!! throws if the fragment is not yet attached when injection runs.
        return C2p3dPremiumHelper(fragment.context!!)
    }
}

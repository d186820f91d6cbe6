/*
 * Builds the quote screen's dependencies as a chain: a premium helper made from the fragment's
 * context feeds a QuoteViewModel, which is wrapped in a factory named QuoteFragment.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote

import android.arch.lifecycle.ViewModelProvider
import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class QuoteFragmentModule {

    @Provides
    fun provideC2p3dPremiumHelper(quoteFragment: QuoteFragment) = C2p3dPremiumHelper(quoteFragment.context!!)


    @Provides
    fun providePlanOptionsViewModel(premiumHelper: C2p3dPremiumHelper) =
            QuoteViewModel(premiumHelper);

    @Provides
    @Named("QuoteFragment")
    fun provideQuoteViewModelProvider(viewModel: QuoteViewModel): ViewModelProvider.Factory = ViewModelProviderFactory(viewModel)


}

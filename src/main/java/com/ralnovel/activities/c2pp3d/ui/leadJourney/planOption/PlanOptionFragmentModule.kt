/*
 * Supplies what the plan-option screen injects: a premium helper built from the fragment's
 * context, a QuoteViewModel wrapping that helper, and a factory tagged "PlanOptionFragment" that
 * returns that same view model instance.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption

import android.arch.lifecycle.ViewModelProvider
import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PlanOptionFragmentModule {
    @Provides
    fun provideC2p3dPremiumHelper(quoteFragment: PlansOptionFragment): C2p3dPremiumHelper {
        // The fragment must be attached when this runs, because a null context throws here.
        return C2p3dPremiumHelper(quoteFragment.context!!);
    }

    @Provides
    fun provideQuoteViewModel(premiumHelper: C2p3dPremiumHelper): QuoteViewModel {
        return QuoteViewModel(premiumHelper)
    }

    @Provides
    @Named("PlanOptionFragment")
    fun provideQuoteViewModelProvider(viewModel: QuoteViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory<QuoteViewModel>(viewModel)
    }

}

/*
 * Dagger module for FaqFragment's injection graph. It supplies a new FaqViewModel, a
 * BrochureAdapter over an empty list for the fragment's mAdapter, and a "FaqFragment"-named
 * ViewModelProvider.Factory wrapping that view model. It also supplies a LinearLayoutManager built
 * from the fragment's activity.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq

import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.LinearLayoutManager

import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class FaqFragmentModule {

    @Provides
    fun faqViewModel(): FaqViewModel = FaqViewModel()

    @Provides
    fun provideBrochureAdapter(): BrochureAdapter = BrochureAdapter(ArrayList())

    @Provides
    @Named("FaqFragment")
    fun provideFaqViewModel(faqViewModel: FaqViewModel): ViewModelProvider.Factory = ViewModelProviderFactory(faqViewModel)

    @Provides
    fun provideLinearLayoutManager(faqFragment: FaqFragment): LinearLayoutManager {
        // Uses the fragment's activity as the context, as it is at the moment of injection.
        return LinearLayoutManager(faqFragment.activity)
    }
}

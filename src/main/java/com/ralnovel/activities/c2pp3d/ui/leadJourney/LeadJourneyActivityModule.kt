/*
 * Dagger module that builds a fresh LeadJourneyViewModel and wraps it in a
 * ViewModelProviderFactory. The factory is bound under the name "LeadJourneyActivity", so only
 * injection points with that qualifier receive it.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney

import android.arch.lifecycle.ViewModelProvider

import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class LeadJourneyActivityModule {

    @Provides
    fun provideLeadJourneyViewModel(): LeadJourneyViewModel {
        return LeadJourneyViewModel()
    }

    @Provides
    @Named("LeadJourneyActivity")
    fun provideLeadViewModelProvider(viewModel: LeadJourneyViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(viewModel)
    }
}

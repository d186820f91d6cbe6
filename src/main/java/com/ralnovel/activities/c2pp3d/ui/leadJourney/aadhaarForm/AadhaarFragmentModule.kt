/*
 * Dagger module that creates a new AadhaarViewModel and wraps it in a ViewModelProviderFactory.
 * The factory is bound under the name "AadhaarFragment", which the fragment's named field
 * requires.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm

import android.arch.lifecycle.ViewModelProvider

import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class AadhaarFragmentModule {

    @Provides
    fun aadhaarViewModel(): AadhaarViewModel {
        return AadhaarViewModel()
    }

    @Provides
    @Named("AadhaarFragment")
    fun provideAadhaarViewModel(aadhaarViewModel: AadhaarViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(aadhaarViewModel)
    }
}

/*
 * Supplies the landing view model through a chain: the Application builds a plain
 * LandingViewModel, that model is wrapped in a ViewModelProviderFactory, and that factory is used
 * to get the activity's model under the "main" name.
 */
package com.ralnovel.activities.activities.landingScreen

import android.app.Application
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders

import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class LandingActivityModule {

    @Provides
    @Named("main")
    fun provideHomeViewModel(
        @Named("LandingScreenActivity") viewModelFactory: ViewModelProvider.Factory,
        activity: LandingScreenActivity
    ): LandingViewModel{
        // ViewModelProviders keeps one model per activity, so the factory is only consulted when
        // this activity has none yet.
        return ViewModelProviders.of(activity, viewModelFactory).get(LandingViewModel::class.java)
    }


    /** Plain view model instance handed to the factory below. */
    @Provides
    @Named("empty")
    fun viewModel(application: Application): LandingViewModel {
        return LandingViewModel(application)
    }

    @Provides
    @Named("LandingScreenActivity")
    fun provideHomeViewModelProvider(@Named("empty") viewModel: LandingViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(viewModel)
    }

}

/*
 * Dagger module that builds a HomeViewModel and wraps it in a ViewModelProviderFactory, exposed
 * under the name C2p3dLandingActivity, so injection sites must ask for that qualifier.
 */
package com.ralnovel.activities.c2pp3d.ui.home

import android.arch.lifecycle.ViewModelProvider

import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class HomeActivityModule {
    @Provides
    fun provideHomeViewModel(): HomeViewModel = HomeViewModel()

    @Provides
    @Named("C2p3dLandingActivity")
    fun provideHomeViewModelProvider(viewModel: HomeViewModel): ViewModelProvider.Factory =
        ViewModelProviderFactory(viewModel)
}

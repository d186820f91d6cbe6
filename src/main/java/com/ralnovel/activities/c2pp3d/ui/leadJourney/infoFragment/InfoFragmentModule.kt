/*
 * Tells Dagger how to build InfoFragment's view model factory. It creates a new InfoViewModel,
 * wraps it in a ViewModelProviderFactory and binds it under the name "InfoFragment", which matches
 * the fragment's named field.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment

import android.arch.lifecycle.ViewModelProvider
import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class InfoFragmentModule {

    @Provides
    fun infoViewModel(): InfoViewModel {
        return InfoViewModel()
    }

    @Provides
    @Named("InfoFragment")
    fun provideInfoViewModel(infoViewModel: InfoViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(infoViewModel)
    }

}

/*
 * Supplies Dagger bindings for the cancer care fragment: a new CancerViewModel, and a
 * ViewModelProvider.Factory wrapping it, bound under the name CancerFragment for injection.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare

import android.arch.lifecycle.ViewModelProvider
import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CancerFragmentModule {

    @Provides
    fun cancerViewModel(): CancerViewModel = CancerViewModel()

    @Provides
    @Named("CancerFragment")
    fun provideCancerViewModel(cancerViewModel: CancerViewModel): ViewModelProvider.Factory =
        ViewModelProviderFactory(cancerViewModel)

}

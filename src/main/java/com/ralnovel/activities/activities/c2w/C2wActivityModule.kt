/*
 * Dagger module that builds a C2wViewModel and wraps it in a ViewModelProviderFactory, exposed
 * under the name "C2wActivity".
 */
package com.ralnovel.activities.activities.c2w

import android.arch.lifecycle.ViewModelProvider
import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class C2wActivityModule{

    @Provides
    fun provideC2wViewModel(): C2wViewModel {
        return C2wViewModel()
    }

    @Provides
    @Named("C2wActivity")
    fun provideC2wViewModelProvider(viewModel: C2wViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(viewModel)
    }
}

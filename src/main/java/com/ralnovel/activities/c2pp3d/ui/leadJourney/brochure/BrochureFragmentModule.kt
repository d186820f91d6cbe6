/*
 * Supplies the Dagger bindings for the brochure fragment's subcomponent. These are a layout
 * manager built on the fragment's activity, a new BrochureViewModel wrapped in a
 * ViewModelProviderFactory under the name "BrochureFragment", and an adapter that starts with an
 * empty list.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure

import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.LinearLayoutManager

import com.ralnovel.activities.c2pp3d.ui.ViewModelProviderFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class BrochureFragmentModule {

    @Provides
    fun provideLinearLayoutManager(mBrochureFragment: BrochureFragment): LinearLayoutManager {
        // Reads the activity at injection time, so the fragment must already be attached.
        return LinearLayoutManager(mBrochureFragment.activity)
    }

    @Provides
    @Named("BrochureFragment")
    fun provideBrochureViewModel(mBrochureViewModel: BrochureViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory<BrochureViewModel>(mBrochureViewModel)
    }

    @Provides
    fun brochureViewModel(): BrochureViewModel {
        return BrochureViewModel()
    }

    @Provides
    fun provideBrochureAdapter(): BrochureAdapter {
        // Starts empty, and rows only appear after addItems is called.
        return BrochureAdapter(mutableListOf<BrochureItem>())
    }

}

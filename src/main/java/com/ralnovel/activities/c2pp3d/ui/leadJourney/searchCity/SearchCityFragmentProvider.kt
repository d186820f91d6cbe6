/*
 * Dagger module that makes dagger.android generate an injector for SearchCityFragment with
 * SearchCityModule installed, so the fragment's @Inject fields get filled.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchCityFragmentProvider {
    @ContributesAndroidInjector(modules = [(SearchCityModule::class)])
    internal abstract fun provideRiderFragment(): SearchCityFragment
}

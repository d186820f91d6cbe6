/*
 * Registers a Dagger Android injector for QuoteFragment whose bindings come from
 * QuoteFragmentModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class QuoteFragmentProvider {
    @ContributesAndroidInjector(modules = [QuoteFragmentModule::class])
    abstract fun providePlanOptionsFragmentFactory(): QuoteFragment
}

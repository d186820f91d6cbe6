/*
 * Registers an injector for BrochureFragment whose subcomponent installs BrochureFragmentModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BrochureFragmentProvider {

    @ContributesAndroidInjector(modules = [BrochureFragmentModule::class])
    abstract fun provideBrochureFragmentFactory(): BrochureFragment

}

/*
 * Registers a Dagger Android injector for RiderFragment, whose bindings come from RiderModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RiderFragmentProvider {

    @ContributesAndroidInjector(modules = [(RiderModule::class)])
    internal abstract fun provideRiderFragment(): RiderFragment
}

/*
 * Registers CancerFragment with dagger-android, so the injector generated for it uses the bindings
 * from CancerFragmentModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CancerFragmentProvider {
    @ContributesAndroidInjector(modules = [CancerFragmentModule::class])
    abstract fun provideCancerFragmentFactory(): CancerFragment
}

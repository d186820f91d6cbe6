/*
 * Dagger module whose ContributesAndroidInjector method generates an injector for
 * ComparePlanFragment that uses ComparePlanFragmentModule's bindings.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CompareFragmentProvider{

    @ContributesAndroidInjector(modules = [ComparePlanFragmentModule::class])
    abstract fun provideFragmentFactory(): ComparePlanFragment
}

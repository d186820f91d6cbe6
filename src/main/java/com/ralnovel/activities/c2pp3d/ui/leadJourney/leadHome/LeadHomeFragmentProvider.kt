/*
 * Registers a Dagger Android injector so that LeadHomeFragment receives the bindings declared in
 * LeadHomeFragmentModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LeadHomeFragmentProvider
{
    @ContributesAndroidInjector(modules = [LeadHomeFragmentModule::class])
    abstract fun provideLeadHomeFragment(): LeadHomeFragment
}

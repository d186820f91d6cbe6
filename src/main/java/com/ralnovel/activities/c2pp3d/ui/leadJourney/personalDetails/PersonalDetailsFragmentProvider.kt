/*
 * Declares a Dagger Android injector for PersonalDetailsFragment, whose subcomponent takes its
 * bindings from PersonalDetailsModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PersonalDetailsFragmentProvider
{
    @ContributesAndroidInjector(modules = arrayOf(PersonalDetailsModule::class))
    internal abstract fun providePersonalDetailsFragmentFactory(): PersonalDetailsFragment
}

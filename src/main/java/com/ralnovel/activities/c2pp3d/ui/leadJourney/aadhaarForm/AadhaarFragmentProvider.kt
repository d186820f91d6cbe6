/*
 * Asks Dagger to generate an AadhaarFragment injector that uses AadhaarFragmentModule's bindings.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AadhaarFragmentProvider {
    @ContributesAndroidInjector(modules = [AadhaarFragmentModule::class])
    abstract fun provideAadhaarFragmentFactory(): AadhaarFragment
}

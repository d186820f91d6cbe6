/*
 * Registers a Dagger Android injector so that CalculatePremiumFragment is injected with the
 * bindings from CalculatePremiumModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CalculatePremiumFragmentProvider {
    @ContributesAndroidInjector(modules = [CalculatePremiumModule::class])
    internal abstract fun provideRiderFragment(): CalculatePremiumFragment
}

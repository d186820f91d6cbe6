/*
 * Supplies a new CalculatePremiumViewModel for each injection, because the provider has no scope.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium

import dagger.Module
import dagger.Provides

@Module
class CalculatePremiumModule {

    @Provides
    fun provideCalculatePremiumViewModel(): CalculatePremiumViewModel {
        return CalculatePremiumViewModel()
    }
}

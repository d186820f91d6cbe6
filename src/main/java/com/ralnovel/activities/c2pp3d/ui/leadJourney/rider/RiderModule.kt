/*
 * Provides a fresh RiderViewModel with no dependencies each time Dagger injects one.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import dagger.Module
import dagger.Provides

@Module
class RiderModule {

    @Provides
    fun provideRiderViewModel() = RiderViewModel()


}

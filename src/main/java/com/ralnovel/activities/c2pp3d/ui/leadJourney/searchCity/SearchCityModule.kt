/*
 * Dagger module installed into the fragment's injector; it declares no bindings.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity

import dagger.Module

@Module
class SearchCityModule {
}

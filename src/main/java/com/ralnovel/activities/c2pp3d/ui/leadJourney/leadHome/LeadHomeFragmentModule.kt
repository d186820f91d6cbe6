/*
 * Empty Dagger module that adds no bindings for the lead home fragment.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome

import dagger.Module

@Module
class LeadHomeFragmentModule {
}

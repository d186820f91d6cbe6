/*
 * Makes Dagger generate an injector for PlansOptionFragment that uses the bindings from
 * PlanOptionFragmentModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PlanOptionFragmentProvider {
    @ContributesAndroidInjector(modules = arrayOf(PlanOptionFragmentModule::class))
    abstract fun providePlanOptionsFragmentFactory(): PlansOptionFragment
}

/*
 * Generates an injector for PlanOptionFragment whose graph includes PlanOptionModule, so the
 * fragment's factory field can be injected.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PlanOptionProvider {

    @ContributesAndroidInjector(modules = [(PlanOptionModule::class)])
    abstract fun providePlanOptionFragmentFactory(): PlanOptionFragment

}

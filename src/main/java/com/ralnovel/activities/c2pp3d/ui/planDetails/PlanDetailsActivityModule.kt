/*
 * Dagger module that supplies a new PlanDetailsViewModel, built with no arguments, on each
 * unscoped request.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails

import dagger.Module
import dagger.Provides

@Module
class PlanDetailsActivityModule {

    @Provides
    fun providePlanDetailsViewModel(): PlanDetailsViewModel {
        return  PlanDetailsViewModel()
    }
}

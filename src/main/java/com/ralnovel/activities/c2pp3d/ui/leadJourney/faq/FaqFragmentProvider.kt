/*
 * Has Dagger Android generate an injector for FaqFragment that uses FaqFragmentModule's bindings.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FaqFragmentProvider {

    @ContributesAndroidInjector(modules = arrayOf(FaqFragmentModule::class))
    abstract fun provideFaqFragmentFactory():FaqFragment
}

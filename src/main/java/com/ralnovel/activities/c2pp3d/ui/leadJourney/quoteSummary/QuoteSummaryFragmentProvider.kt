/*
 * Registers a Dagger Android injector for QuoteSummaryFragment whose bindings come from
 * QuoteSummaryModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class QuoteSummaryFragmentProvider {

    @ContributesAndroidInjector(modules = [(QuoteSummaryModule::class)])
    internal abstract fun provideQuoteSummaryFragment(): QuoteSummaryFragment
}

/*
 * Provides a new QuoteSummaryViewModel, built with no arguments, for each injection request.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary

import dagger.Module
import dagger.Provides

@Module
class QuoteSummaryModule {

    @Provides
    fun provideQuoteSummaryViewModel() = QuoteSummaryViewModel()


}

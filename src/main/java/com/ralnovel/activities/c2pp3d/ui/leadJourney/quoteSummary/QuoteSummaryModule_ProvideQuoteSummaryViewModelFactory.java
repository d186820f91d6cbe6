/*
 * Builds a QuoteSummaryViewModel by calling QuoteSummaryModule.provideQuoteSummaryViewModel, which
 * takes no other dependencies. get() and the static proxy share that path, and a null result is
 * rejected.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates an provider to create QuoteSummaryViewModel class instance.
 */

public final class QuoteSummaryModule_ProvideQuoteSummaryViewModelFactory
    implements Factory<QuoteSummaryViewModel> {

  private final QuoteSummaryModule module;

  public QuoteSummaryModule_ProvideQuoteSummaryViewModelFactory(QuoteSummaryModule module) {
    this.module = module;
  }


  @Override
  public QuoteSummaryViewModel get() {
    // Each call invokes the module method again, and nothing is cached here.
    return proxyProvideQuoteSummaryViewModel(module);
  }

  public static QuoteSummaryModule_ProvideQuoteSummaryViewModelFactory create(QuoteSummaryModule module) {
    return new QuoteSummaryModule_ProvideQuoteSummaryViewModelFactory(module);
  }

  public static QuoteSummaryViewModel proxyProvideQuoteSummaryViewModel(QuoteSummaryModule instance) {
    return Preconditions.checkNotNull(
      instance.provideQuoteSummaryViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

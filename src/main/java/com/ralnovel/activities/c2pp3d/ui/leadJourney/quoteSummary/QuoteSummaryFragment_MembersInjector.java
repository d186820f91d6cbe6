/*
 * Sets the mQuoteSummaryViewModel field of a QuoteSummaryFragment from a provider. injectMembers
 * resolves the provider once per call and assigns the result through the static method, which
 * writes the field directly.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Creates a MembersInjector to inject dependencies in Quote Summary Fragment.
 */

public final class QuoteSummaryFragment_MembersInjector implements MembersInjector<QuoteSummaryFragment> {
  /**
   * Resolved at injection time, not when the injector is created.
   */
  private final Provider<QuoteSummaryViewModel> mQuoteSummaryViewModelProvider;

  public QuoteSummaryFragment_MembersInjector(Provider<QuoteSummaryViewModel> mQuoteSummaryViewModelProvider) {
    this.mQuoteSummaryViewModelProvider = mQuoteSummaryViewModelProvider;
  }

  public static MembersInjector<QuoteSummaryFragment> create(Provider<QuoteSummaryViewModel> mQuoteSummaryViewModelProvider) {
    return new QuoteSummaryFragment_MembersInjector(mQuoteSummaryViewModelProvider);
  }

  @Override
  public void injectMembers(QuoteSummaryFragment instance) {
    // The provider is asked again on each injection. Whether two fragments share one view model
    // therefore depends on the provider.
    injectMQuoteSummaryViewModel(instance, mQuoteSummaryViewModelProvider.get());
  }

  /**
   * The field is assigned directly, so it must not be private.
   */
  public static void injectMQuoteSummaryViewModel(QuoteSummaryFragment instance, QuoteSummaryViewModel mQuoteSummaryViewModel) {
    instance.mQuoteSummaryViewModel = mQuoteSummaryViewModel;
  }
}

/*
 * Wraps a QuoteViewModel in a ViewModelProvider.Factory for ComparePlanFragment. get takes the
 * view model from viewModelProvider, passes it to the module's provideQuoteViewModelProvider and
 * throws if the result is null. Its input type matches the output of
 * ComparePlanFragmentModule_ProvideViewModelFactory. Its output type matches the mViewModelFactory
 * field that ComparePlanFragment_MembersInjector fills.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan;

import android.arch.lifecycle.ViewModelProvider;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparePlanFragmentModule_ProvideQuoteViewModelProviderFactory
    implements Factory<ViewModelProvider.Factory> {
  private final ComparePlanFragmentModule module;

  /**
   * Queried once per get call, so a new factory may wrap a new view model unless this provider is
   * scoped.
   */
  private final Provider<QuoteViewModel> viewModelProvider;

  public ComparePlanFragmentModule_ProvideQuoteViewModelProviderFactory(
      ComparePlanFragmentModule module, Provider<QuoteViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return Preconditions.checkNotNull(
        module.provideQuoteViewModelProvider(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComparePlanFragmentModule_ProvideQuoteViewModelProviderFactory create(
      ComparePlanFragmentModule module, Provider<QuoteViewModel> viewModelProvider) {
    return new ComparePlanFragmentModule_ProvideQuoteViewModelProviderFactory(
        module, viewModelProvider);
  }

  /**
   * Takes a ready view model, so no provider lookup happens; the null check still applies.
   */
  public static ViewModelProvider.Factory proxyProvideQuoteViewModelProvider(
      ComparePlanFragmentModule instance, QuoteViewModel quoteViewModel) {
    return Preconditions.checkNotNull(
        instance.provideQuoteViewModelProvider(quoteViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

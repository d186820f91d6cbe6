/*
 * Wraps a QuoteViewModel in a ViewModelProvider.Factory by delegating to
 * QuoteFragmentModule.provideQuoteViewModelProvider. Each get() resolves the view model from its
 * provider and passes it to the static proxy. The proxy fails with NullPointerException if the
 * module returns null.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory providing the ViewModelProvider.Factory for QuoteFragment.
 */

public final class QuoteFragmentModule_ProvideQuoteViewModelProviderFactory
    implements Factory<ViewModelProvider.Factory> {
  private final QuoteFragmentModule module;
  /**
   * The source of the view model handed to the module. It is resolved only when get() runs.
   */
  private final Provider<QuoteViewModel> viewModelProvider;

  public QuoteFragmentModule_ProvideQuoteViewModelProviderFactory(QuoteFragmentModule module,
      Provider<QuoteViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }


  @Override
  public ViewModelProvider.Factory get() {
    return proxyProvideQuoteViewModelProvider(module, viewModelProvider.get());
  }

  public static QuoteFragmentModule_ProvideQuoteViewModelProviderFactory create(QuoteFragmentModule module,
      Provider<QuoteViewModel> viewModelProvider) {
    return new QuoteFragmentModule_ProvideQuoteViewModelProviderFactory(module, viewModelProvider);
  }

  /**
   * Usable without a factory instance. The module receives an already resolved view model and must
   * return a non-null factory.
   */
  public static ViewModelProvider.Factory proxyProvideQuoteViewModelProvider(QuoteFragmentModule instance, QuoteViewModel
    viewModel) {
    return Preconditions.checkNotNull(
        instance.provideQuoteViewModelProvider(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

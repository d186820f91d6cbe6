/*
 * Builds the ViewModelProvider.Factory used to obtain the FAQ view model: on each get it first
 * pulls a FaqViewModel from faqViewModelProvider, then passes it to the module's
 * provideFaqViewModel, which wraps it. The static proxy does the same step with a view model the
 * caller already holds.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqFragmentModule_ProvideFaqViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final FaqFragmentModule module;

  private final Provider<FaqViewModel> faqViewModelProvider;

  public FaqFragmentModule_ProvideFaqViewModelFactory(FaqFragmentModule module,
      Provider<FaqViewModel> faqViewModelProvider) {
    this.module = module;
    this.faqViewModelProvider = faqViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The provider is resolved before the module call, so every returned factory wraps the view
    // model that provider yields at that moment, and a null wrapper fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFaqViewModel(faqViewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FaqFragmentModule_ProvideFaqViewModelFactory create(FaqFragmentModule module,
      Provider<FaqViewModel> faqViewModelProvider) {
    return new FaqFragmentModule_ProvideFaqViewModelFactory(module, faqViewModelProvider);
  }

  /**
   * Skips the provider entirely, useful when the view model was obtained elsewhere.
   */
  public static ViewModelProvider.Factory proxyProvideFaqViewModel(
      FaqFragmentModule instance, FaqViewModel faqViewModel) {
    return Preconditions.checkNotNull(
        instance.provideFaqViewModel(faqViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the ViewModelProvider.Factory by asking viewModelProvider for a PlanOptionViewModel and
 * handing it to PlanOptionModule.provideQuoteViewModelProvider. Its input type matches what
 * PlanOptionModule_ProvideQuoteViewModelFactory produces. Its output type matches what
 * PlanOptionFragment_MembersInjector needs. Together they form the chain fragment to view model to
 * factory to injected field.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanOptionModule_ProvideQuoteViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final PlanOptionModule module;

  private final Provider<PlanOptionViewModel> viewModelProvider;

  public PlanOptionModule_ProvideQuoteViewModelProviderFactory(PlanOptionModule module,
      Provider<PlanOptionViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // A new view model is requested on every get(), and a null factory from the module method is
    // rejected by checkNotNull.
    return Preconditions.checkNotNull(
        module.provideQuoteViewModelProvider(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlanOptionModule_ProvideQuoteViewModelProviderFactory create(PlanOptionModule module,
      Provider<PlanOptionViewModel> viewModelProvider) {
    return new PlanOptionModule_ProvideQuoteViewModelProviderFactory(module, viewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideQuoteViewModelProvider(PlanOptionModule instance,
      PlanOptionViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideQuoteViewModelProvider(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

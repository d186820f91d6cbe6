/*
 * Wraps a QuoteViewModel into an android.arch ViewModelProvider.Factory through
 * PlanOptionFragmentModule.provideQuoteViewModelProvider. It is the last link in the plan-option
 * chain: fragment to premium helper, helper to QuoteViewModel, and view model to this factory. The
 * PlansOptionFragment injector stores the result. get() resolves the view model from its provider
 * each time, and both paths reject null.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption;

import android.arch.lifecycle.ViewModelProvider;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanOptionFragmentModule_ProvideQuoteViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final PlanOptionFragmentModule module;

  /**
   * Supplies the QuoteViewModel given to the module; a failure in the helper or view model step
   * surfaces here.
   */
  private final Provider<QuoteViewModel> viewModelProvider;

  public PlanOptionFragmentModule_ProvideQuoteViewModelProviderFactory(
      PlanOptionFragmentModule module, Provider<QuoteViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The ViewModelProvider.Factory the module returns must be non-null. Otherwise checkNotNull
    // throws a NullPointerException with the message shown before the fragment's mViewModelFactory
    // field is ever set.
    return Preconditions.checkNotNull(module.provideQuoteViewModelProvider(viewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlanOptionFragmentModule_ProvideQuoteViewModelProviderFactory create(
      PlanOptionFragmentModule module, Provider<QuoteViewModel> viewModelProvider) {
    return new PlanOptionFragmentModule_ProvideQuoteViewModelProviderFactory(module, viewModelProvider);
  }

  /**
   * Builds the factory straight from a given module and view model, applying the same null check.
   */
  public static ViewModelProvider.Factory proxyProvideQuoteViewModelProvider(
      PlanOptionFragmentModule instance, QuoteViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideQuoteViewModelProvider(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

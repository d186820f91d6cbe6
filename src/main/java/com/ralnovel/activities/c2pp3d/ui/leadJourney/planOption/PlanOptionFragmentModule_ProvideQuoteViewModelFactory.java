/*
 * Builds a QuoteViewModel by passing a C2p3dPremiumHelper into
 * PlanOptionFragmentModule.provideQuoteViewModel. It sits in the middle of the plan-option chain:
 * the helper comes from the premium helper factory, and the resulting view model is consumed by
 * the ViewModelProvider.Factory factory and by the PlansOptionFragment injector. Every get() asks
 * the helper provider again. Both paths reject a null view model.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanOptionFragmentModule_ProvideQuoteViewModelFactory implements Factory<QuoteViewModel> {
  private final PlanOptionFragmentModule module;

  /**
   * Source of the premium helper the view model is created from; it is asked for a value on each
   * get().
   */
  private final Provider<C2p3dPremiumHelper> premiumHelperProvider;

  public PlanOptionFragmentModule_ProvideQuoteViewModelFactory(PlanOptionFragmentModule module,
      Provider<C2p3dPremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public QuoteViewModel get() {
    // Resolves the helper first, so a null or failing helper stops the chain before a view model
    // is built. checkNotNull then throws a NullPointerException with the message shown if the
    // module returns null.
    return Preconditions.checkNotNull(module.provideQuoteViewModel(premiumHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlanOptionFragmentModule_ProvideQuoteViewModelFactory create(
      PlanOptionFragmentModule module, Provider<C2p3dPremiumHelper> premiumHelperProvider) {
    return new PlanOptionFragmentModule_ProvideQuoteViewModelFactory(module, premiumHelperProvider);
  }

  /**
   * Lets callers that already hold a helper build the view model directly, with the same non-null
   * rule as get().
   */
  public static QuoteViewModel proxyProvideQuoteViewModel(PlanOptionFragmentModule instance,
      C2p3dPremiumHelper premiumHelper) {
    return Preconditions.checkNotNull(instance.provideQuoteViewModel(premiumHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

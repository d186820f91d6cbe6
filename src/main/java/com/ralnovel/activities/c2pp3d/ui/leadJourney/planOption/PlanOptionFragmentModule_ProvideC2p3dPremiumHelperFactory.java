/*
 * Builds a C2p3dPremiumHelper by handing a PlansOptionFragment to
 * PlanOptionFragmentModule.provideC2p3dPremiumHelper. The helper is the first link in a chain: it
 * feeds the QuoteViewModel factory, whose result feeds the ViewModelProvider.Factory factory.
 * get() pulls the fragment from its provider each time. Both get() and the static proxy refuse a
 * null result.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption;

import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanOptionFragmentModule_ProvideC2p3dPremiumHelperFactory implements Factory<C2p3dPremiumHelper> {
  private final PlanOptionFragmentModule module;

  /**
   * Provides the PlansOptionFragment that the helper is built from, despite its quote-based name.
   */
  private final Provider<PlansOptionFragment> quoteFragmentProvider;

  public PlanOptionFragmentModule_ProvideC2p3dPremiumHelperFactory(PlanOptionFragmentModule module,
      Provider<PlansOptionFragment> quoteFragmentProvider) {
    this.module = module;
    this.quoteFragmentProvider = quoteFragmentProvider;
  }

  @Override
  public C2p3dPremiumHelper get() {
    // A null from provideC2p3dPremiumHelper makes checkNotNull throw a NullPointerException
    // carrying the message shown, so a missing helper shows up here and not later in the quote
    // view model.
    return Preconditions.checkNotNull(module.provideC2p3dPremiumHelper(quoteFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlanOptionFragmentModule_ProvideC2p3dPremiumHelperFactory create(
      PlanOptionFragmentModule module, Provider<PlansOptionFragment> quoteFragmentProvider) {
    return new PlanOptionFragmentModule_ProvideC2p3dPremiumHelperFactory(module, quoteFragmentProvider);
  }

  /**
   * Static route to the same module method for callers holding the module and fragment, with the
   * same null check.
   */
  public static C2p3dPremiumHelper proxyProvideC2p3dPremiumHelper(PlanOptionFragmentModule instance,
      PlansOptionFragment quoteFragment) {
    return Preconditions.checkNotNull(instance.provideC2p3dPremiumHelper(quoteFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

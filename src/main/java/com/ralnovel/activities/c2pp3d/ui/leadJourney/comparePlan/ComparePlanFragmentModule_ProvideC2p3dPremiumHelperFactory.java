/*
 * Provides the C2p3dPremiumHelper for the compare-plan screen by passing the ComparePlanFragment
 * from fragmentProvider to the module's provideC2p3dPremiumHelper. A null result is rejected with
 * the fixed message. Its output type is the input that
 * ComparePlanFragmentModule_ProvideViewModelFactory takes to build a QuoteViewModel.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan;

import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparePlanFragmentModule_ProvideC2p3dPremiumHelperFactory
    implements Factory<C2p3dPremiumHelper> {
  private final ComparePlanFragmentModule module;

  /**
   * Resolved on every get, so each helper is built against whichever fragment the provider returns
   * at that moment.
   */
  private final Provider<ComparePlanFragment> fragmentProvider;

  public ComparePlanFragmentModule_ProvideC2p3dPremiumHelperFactory(
      ComparePlanFragmentModule module, Provider<ComparePlanFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public C2p3dPremiumHelper get() {
    return Preconditions.checkNotNull(
        module.provideC2p3dPremiumHelper(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComparePlanFragmentModule_ProvideC2p3dPremiumHelperFactory create(
      ComparePlanFragmentModule module, Provider<ComparePlanFragment> fragmentProvider) {
    return new ComparePlanFragmentModule_ProvideC2p3dPremiumHelperFactory(module, fragmentProvider);
  }

  /**
   * Takes a fragment directly instead of a provider; the same null check applies to the module's
   * result.
   */
  public static C2p3dPremiumHelper proxyProvideC2p3dPremiumHelper(
      ComparePlanFragmentModule instance, ComparePlanFragment comparePlanFragment) {
    return Preconditions.checkNotNull(
        instance.provideC2p3dPremiumHelper(comparePlanFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

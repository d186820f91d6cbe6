/*
 * Produces the QuoteViewModel for the compare-plan screen from a C2p3dPremiumHelper. get asks
 * premiumHelperProvider for a helper, calls the module's provideViewModel with it and rejects
 * null. The helper type matches the output of
 * ComparePlanFragmentModule_ProvideC2p3dPremiumHelperFactory. The result type matches both the
 * mViewModel field and the input of the quote view model factory provider.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparePlanFragmentModule_ProvideViewModelFactory
    implements Factory<QuoteViewModel> {
  private final ComparePlanFragmentModule module;

  private final Provider<C2p3dPremiumHelper> premiumHelperProvider;

  public ComparePlanFragmentModule_ProvideViewModelFactory(
      ComparePlanFragmentModule module, Provider<C2p3dPremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public QuoteViewModel get() {
    // Each call may build a new helper and then a new view model, unless the providers are scoped.
    return Preconditions.checkNotNull(
        module.provideViewModel(premiumHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComparePlanFragmentModule_ProvideViewModelFactory create(
      ComparePlanFragmentModule module, Provider<C2p3dPremiumHelper> premiumHelperProvider) {
    return new ComparePlanFragmentModule_ProvideViewModelFactory(module, premiumHelperProvider);
  }

  /**
   * Static form taking a helper directly, for callers that already hold one.
   */
  public static QuoteViewModel proxyProvideViewModel(
      ComparePlanFragmentModule instance, C2p3dPremiumHelper premiumHelper) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(premiumHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

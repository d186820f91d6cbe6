/*
 * Supplies a QuoteViewModel to Dagger by passing a C2p3dPremiumHelper into
 * QuoteFragmentModule.providePlanOptionsViewModel. The helper comes from its own provider, so a
 * helper must be resolvable before the view model can be built. get() and the static proxy share
 * one path, and that path refuses a null view model.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote;

import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a provider to create QuoteViewModel class instance.
 */
public final class QuoteFragmentModule_ProvidePlanOptionsViewModelFactory
    implements Factory<QuoteViewModel> {
  private final QuoteFragmentModule module;
  private final Provider<C2p3dPremiumHelper> premiumHelperProvider;

  public QuoteFragmentModule_ProvidePlanOptionsViewModelFactory(QuoteFragmentModule module,
       Provider<C2p3dPremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
  }


  @Override
  public QuoteViewModel get() {
    // A helper is resolved from the provider on each call before delegating. Whether calls share
    // one helper depends on the provider passed to create.
    return proxyProvidePlanOptionsViewModel(module, premiumHelperProvider.get());
  }

  public static QuoteFragmentModule_ProvidePlanOptionsViewModelFactory create(QuoteFragmentModule module,
      Provider<C2p3dPremiumHelper > premiumHelperProvider) {
    return new QuoteFragmentModule_ProvidePlanOptionsViewModelFactory(module, premiumHelperProvider);
  }

  /**
   * A null from the module method raises NullPointerException with this message instead of
   * reaching the injected field.
   */
  public static QuoteViewModel proxyProvidePlanOptionsViewModel(QuoteFragmentModule instance, C2p3dPremiumHelper  premiumHelper) {
    return Preconditions.checkNotNull(
      instance.providePlanOptionsViewModel(premiumHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

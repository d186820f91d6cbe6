/*
 * Supplies CalculatePremiumViewModel by calling
 * CalculatePremiumModule.provideCalculatePremiumViewModel() on the module stored at construction.
 * Each get() repeats that call with no caching. The static proxy turns a null return into a
 * NullPointerException carrying the message below, so injected fields never receive null from this
 * path.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculatePremiumModule_ProvideCalculatePremiumViewModelFactory implements Factory<CalculatePremiumViewModel> {
  private final CalculatePremiumModule module;

  public CalculatePremiumModule_ProvideCalculatePremiumViewModelFactory(
      CalculatePremiumModule module) {
    this.module = module;
  }

  @Override
  public CalculatePremiumViewModel get() {
    return proxyProvideCalculatePremiumViewModel(module);
  }

  public static CalculatePremiumModule_ProvideCalculatePremiumViewModelFactory create(
      CalculatePremiumModule module) {
    return new CalculatePremiumModule_ProvideCalculatePremiumViewModelFactory(module);
  }

  public static CalculatePremiumViewModel proxyProvideCalculatePremiumViewModel(
      CalculatePremiumModule instance) {
    return Preconditions.checkNotNull(instance.provideCalculatePremiumViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

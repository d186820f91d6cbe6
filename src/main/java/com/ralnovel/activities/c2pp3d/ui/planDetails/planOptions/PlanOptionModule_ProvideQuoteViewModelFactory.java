/*
 * Supplies a PlanOptionViewModel by calling PlanOptionModule.provideQuoteViewModel with the
 * fragment that fragmentProvider returns. Both get() and the static proxy pass the result through
 * checkNotNull, so a null from the module method fails immediately with the fixed message.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanOptionModule_ProvideQuoteViewModelFactory implements Factory<PlanOptionViewModel> {
  private final PlanOptionModule module;

  private final Provider<PlanOptionFragment> fragmentProvider;

  public PlanOptionModule_ProvideQuoteViewModelFactory(PlanOptionModule module,
      Provider<PlanOptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PlanOptionViewModel get() {
    return Preconditions.checkNotNull(
        module.provideQuoteViewModel(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlanOptionModule_ProvideQuoteViewModelFactory create(PlanOptionModule module,
      Provider<PlanOptionFragment> fragmentProvider) {
    return new PlanOptionModule_ProvideQuoteViewModelFactory(module, fragmentProvider);
  }

  public static PlanOptionViewModel proxyProvideQuoteViewModel(PlanOptionModule instance,
      PlanOptionFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideQuoteViewModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

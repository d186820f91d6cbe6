/*
 * Supplies a FaqViewModel by calling the module's faqViewModel method, either through a factory
 * instance that holds the module and asks it again on every get, or once through the static proxy
 * when the caller already has the module.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqFragmentModule_FaqViewModelFactory implements Factory<FaqViewModel> {
  private final FaqFragmentModule module;

  public FaqFragmentModule_FaqViewModelFactory(FaqFragmentModule module) {
    this.module = module;
  }

  @Override
  public FaqViewModel get() {
    // Nothing is cached here, and a null from the module throws NullPointerException with this
    // message rather than reaching the injected field.
    return Preconditions.checkNotNull(
        module.faqViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FaqFragmentModule_FaqViewModelFactory create(FaqFragmentModule module) {
    return new FaqFragmentModule_FaqViewModelFactory(module);
  }

  public static FaqViewModel proxyFaqViewModel(FaqFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.faqViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the BrochureAdapter for the FAQ screen by asking the module's provideBrochureAdapter
 * method, either per get call on a factory instance bound to one module or through the static
 * proxy given a module directly; both routes refuse a null adapter.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqFragmentModule_ProvideBrochureAdapterFactory implements Factory<BrochureAdapter> {
  private final FaqFragmentModule module;

  public FaqFragmentModule_ProvideBrochureAdapterFactory(FaqFragmentModule module) {
    this.module = module;
  }

  @Override
  public BrochureAdapter get() {
    // Each get call goes back to the module, so whether callers share one adapter depends on what
    // provideBrochureAdapter returns, not on this factory.
    return Preconditions.checkNotNull(
        module.provideBrochureAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FaqFragmentModule_ProvideBrochureAdapterFactory create(FaqFragmentModule module) {
    return new FaqFragmentModule_ProvideBrochureAdapterFactory(module);
  }

  public static BrochureAdapter proxyProvideBrochureAdapter(FaqFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBrochureAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

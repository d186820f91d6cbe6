/*
 * Supplies BrochureAdapter instances by calling BrochureFragmentModule.provideBrochureAdapter() on
 * the module stored at construction; each get() invokes that method again rather than keeping a
 * result.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrochureFragmentModule_ProvideBrochureAdapterFactory implements Factory<BrochureAdapter> {
  private final BrochureFragmentModule module;

  public BrochureFragmentModule_ProvideBrochureAdapterFactory(BrochureFragmentModule module) {
    this.module = module;
  }

  @Override
  public BrochureAdapter get() {
    return proxyProvideBrochureAdapter(module);
  }

  public static BrochureFragmentModule_ProvideBrochureAdapterFactory create(
      BrochureFragmentModule module) {
    return new BrochureFragmentModule_ProvideBrochureAdapterFactory(module);
  }

  /**
   * The static form serves callers that already hold a module and need no factory; a null from the
   * module becomes a NullPointerException carrying the message below.
   */
  public static BrochureAdapter proxyProvideBrochureAdapter(BrochureFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideBrochureAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

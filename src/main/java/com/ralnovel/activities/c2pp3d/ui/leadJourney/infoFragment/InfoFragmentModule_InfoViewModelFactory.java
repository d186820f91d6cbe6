/*
 * Supplies an InfoViewModel by calling the module's infoViewModel method, per get call on a
 * factory instance bound to one module, or once through the static proxy given a module directly.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoFragmentModule_InfoViewModelFactory implements Factory<InfoViewModel> {
  private final InfoFragmentModule module;

  public InfoFragmentModule_InfoViewModelFactory(InfoFragmentModule module) {
    this.module = module;
  }

  @Override
  public InfoViewModel get() {
    // No caching happens here; a null from the module throws NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(
        module.infoViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoFragmentModule_InfoViewModelFactory create(InfoFragmentModule module) {
    return new InfoFragmentModule_InfoViewModelFactory(module);
  }

  public static InfoViewModel proxyInfoViewModel(InfoFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.infoViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

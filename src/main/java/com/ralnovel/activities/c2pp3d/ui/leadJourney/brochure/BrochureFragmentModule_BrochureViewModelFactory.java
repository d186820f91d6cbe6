/*
 * Supplies BrochureViewModel instances by calling BrochureFragmentModule.brochureViewModel() on
 * the module held since construction; each get() repeats that call rather than caching a result.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrochureFragmentModule_BrochureViewModelFactory implements Factory<BrochureViewModel> {
  private final BrochureFragmentModule module;

  public BrochureFragmentModule_BrochureViewModelFactory(BrochureFragmentModule module) {
    this.module = module;
  }

  @Override
  public BrochureViewModel get() {
    return proxyBrochureViewModel(module);
  }

  public static BrochureFragmentModule_BrochureViewModelFactory create(BrochureFragmentModule module) {
    return new BrochureFragmentModule_BrochureViewModelFactory(module);
  }

  public static BrochureViewModel proxyBrochureViewModel(BrochureFragmentModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null from this path.
    return Preconditions.checkNotNull(instance.brochureViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

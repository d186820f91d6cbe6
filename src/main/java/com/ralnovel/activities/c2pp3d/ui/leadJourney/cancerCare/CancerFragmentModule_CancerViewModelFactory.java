/*
 * Supplies a CancerViewModel by calling the module's cancerViewModel method. It does this through
 * the Factory get path and through the static proxy. Either path throws a NullPointerException
 * with the fixed message if the module returns null.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancerFragmentModule_CancerViewModelFactory implements Factory<CancerViewModel> {
  private final CancerFragmentModule module;

  public CancerFragmentModule_CancerViewModelFactory(CancerFragmentModule module) {
    this.module = module;
  }

  @Override
  public CancerViewModel get() {
    return Preconditions.checkNotNull(
        module.cancerViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CancerFragmentModule_CancerViewModelFactory create(CancerFragmentModule module) {
    return new CancerFragmentModule_CancerViewModelFactory(module);
  }

  /**
   * Static form for callers that already hold a module instance, so no factory object is created.
   */
  public static CancerViewModel proxyCancerViewModel(CancerFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.cancerViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

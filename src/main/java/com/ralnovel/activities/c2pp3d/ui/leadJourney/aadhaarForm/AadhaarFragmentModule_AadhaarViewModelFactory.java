/*
 * Adapts the module's aadhaarViewModel method into a Factory for AadhaarViewModel. get() calls
 * that method on the stored module, and the static proxy calls it on a module passed in. A null
 * result throws NullPointerException on both paths.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AadhaarFragmentModule_AadhaarViewModelFactory
    implements Factory<AadhaarViewModel> {
  private final AadhaarFragmentModule module;

  public AadhaarFragmentModule_AadhaarViewModelFactory(AadhaarFragmentModule module) {
    this.module = module;
  }

  @Override
  public AadhaarViewModel get() {
    return Preconditions.checkNotNull(
        module.aadhaarViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AadhaarFragmentModule_AadhaarViewModelFactory create(AadhaarFragmentModule module) {
    return new AadhaarFragmentModule_AadhaarViewModelFactory(module);
  }

  /**
   * Calls the module method for a caller that holds the module, with no factory object involved.
   */
  public static AadhaarViewModel proxyAadhaarViewModel(AadhaarFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.aadhaarViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

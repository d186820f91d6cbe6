/*
 * Supplies C2wViewModel instances by delegating to C2wActivityModule.provideC2wViewModel and
 * throwing a NullPointerException with the given message if that returns null. get() uses the
 * module held since construction, while the static proxy method takes the module as an argument.
 */
package com.ralnovel.activities.activities.c2w;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class C2wActivityModule_ProvideC2wViewModelFactory implements Factory<C2wViewModel> {
  private final C2wActivityModule module;

  public C2wActivityModule_ProvideC2wViewModelFactory(C2wActivityModule module) {
    this.module = module;
  }

  @Override
  public C2wViewModel get() {
    return Preconditions.checkNotNull(
        module.provideC2wViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static C2wActivityModule_ProvideC2wViewModelFactory create(C2wActivityModule module) {
    return new C2wActivityModule_ProvideC2wViewModelFactory(module);
  }

  public static C2wViewModel proxyProvideC2wViewModel(C2wActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideC2wViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

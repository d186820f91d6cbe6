/*
 * Wraps the module's HomeViewModel provider method so Dagger can fetch the view model on demand.
 * Both get() and the static proxy call that method and throw NullPointerException with a fixed
 * message if it returns null, so a null view model never reaches a consumer.
 */
package com.ralnovel.activities.c2pp3d.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_ProvideHomeViewModelFactory
    implements Factory<HomeViewModel> {
  private final HomeActivityModule module;

  public HomeActivityModule_ProvideHomeViewModelFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public HomeViewModel get() {
    return Preconditions.checkNotNull(
        module.provideHomeViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeActivityModule_ProvideHomeViewModelFactory create(HomeActivityModule module) {
    return new HomeActivityModule_ProvideHomeViewModelFactory(module);
  }

  /**
   * Lets a caller that already holds a module instance obtain the view model directly, without
   * building a factory object.
   */
  public static HomeViewModel proxyProvideHomeViewModel(HomeActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

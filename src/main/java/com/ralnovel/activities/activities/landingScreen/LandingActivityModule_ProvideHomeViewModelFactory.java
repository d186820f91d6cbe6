/*
 * Supplies LandingViewModel by resolving a ViewModelProvider.Factory and the LandingScreenActivity
 * from their Providers. Both are passed to LandingActivityModule.provideHomeViewModel, and a null
 * result raises a NullPointerException with the message shown.
 */
package com.ralnovel.activities.activities.landingScreen;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingActivityModule_ProvideHomeViewModelFactory implements Factory<LandingViewModel> {
  private final LandingActivityModule module;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LandingScreenActivity> activityProvider;

  public LandingActivityModule_ProvideHomeViewModelFactory(LandingActivityModule module, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LandingScreenActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Both Providers are resolved on every call. Java evaluates arguments left to right, so the
   * factory is obtained before the activity.
   */
  @Override
  public LandingViewModel get() {
    return Preconditions.checkNotNull(
        module.provideHomeViewModel(viewModelFactoryProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LandingActivityModule_ProvideHomeViewModelFactory create(LandingActivityModule module, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LandingScreenActivity> activityProvider) {
    return new LandingActivityModule_ProvideHomeViewModelFactory(module, viewModelFactoryProvider, activityProvider);
  }

  /**
   * Lets a caller that already holds the module, factory and activity get the view model with the
   * same null check, without building a factory object.
   */
  public static LandingViewModel proxyProvideHomeViewModel(LandingActivityModule instance, ViewModelProvider.Factory viewModelFactory, LandingScreenActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideHomeViewModel(viewModelFactory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

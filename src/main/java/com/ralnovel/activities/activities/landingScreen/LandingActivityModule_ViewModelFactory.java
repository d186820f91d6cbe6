/*
 * Supplies LandingViewModel by resolving the Application from its Provider and handing it to
 * LandingActivityModule.viewModel. A null result fails with a NullPointerException. The
 * Application is looked up again on each get() call.
 */
package com.ralnovel.activities.activities.landingScreen;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingActivityModule_ViewModelFactory implements Factory<LandingViewModel> {
  private final LandingActivityModule module;

  private final Provider<Application> applicationProvider;

  public LandingActivityModule_ViewModelFactory(LandingActivityModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LandingViewModel get() {
    return Preconditions.checkNotNull(
        module.viewModel(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LandingActivityModule_ViewModelFactory create(LandingActivityModule module, Provider<Application> applicationProvider) {
    return new LandingActivityModule_ViewModelFactory(module, applicationProvider);
  }

  /**
   * Makes the same module call with the same null check as get(), but takes the Application
   * directly.
   */
  public static LandingViewModel proxyViewModel(LandingActivityModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.viewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

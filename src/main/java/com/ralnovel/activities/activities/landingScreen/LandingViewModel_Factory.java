/*
 * Builds LandingViewModel through its constructor, passing the Application resolved from the held
 * Provider. Because this factory must hold that Provider, create() returns a new factory on each
 * call.
 */
package com.ralnovel.activities.activities.landingScreen;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<Application> applicationProvider;

  public LandingViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LandingViewModel get() {
    return new LandingViewModel(applicationProvider.get());
  }

  public static LandingViewModel_Factory create(Provider<Application> applicationProvider) {
    return new LandingViewModel_Factory(applicationProvider);
  }
}

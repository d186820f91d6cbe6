/*
 * Fills the mLandingViewModel field of a LandingScreenActivity. injectMembers() takes one
 * LandingViewModel from the Provider and assigns it straight to the field, so that field must be
 * visible from this package. Until injectMembers runs on an instance, the field keeps whatever
 * value it held before.
 */
package com.ralnovel.activities.activities.landingScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingScreenActivity_MembersInjector implements MembersInjector<LandingScreenActivity> {
  private final Provider<LandingViewModel> mLandingViewModelProvider;

  public LandingScreenActivity_MembersInjector(Provider<LandingViewModel> mLandingViewModelProvider) {
    this.mLandingViewModelProvider = mLandingViewModelProvider;
  }

  @Override
  public void injectMembers(LandingScreenActivity instance) {
    injectMLandingViewModel(instance, mLandingViewModelProvider.get());
  }

  public static MembersInjector<LandingScreenActivity> create(Provider<LandingViewModel> mLandingViewModelProvider) {
    return new LandingScreenActivity_MembersInjector(mLandingViewModelProvider);
  }

  /**
   * Static form for callers that already hold the view model.
   */
  public static void injectMLandingViewModel(LandingScreenActivity instance, LandingViewModel mLandingViewModel) {
    instance.mLandingViewModel = mLandingViewModel;
  }
}

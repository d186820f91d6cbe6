/*
 * Fills CancerFragment's mViewModelFactory field from a Provider of ViewModelProvider.Factory.
 * injectMembers fetches one factory per call and hands it to the static setter. That setter writes
 * the field directly, so the field must not be private and must be visible in this package.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancerFragment_MembersInjector implements MembersInjector<CancerFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public CancerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<CancerFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new CancerFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CancerFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Static so code that already has a factory can set the field without going through a provider.
   */
  public static void injectMViewModelFactory(
      CancerFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}

/*
 * Fills PlanOptionFragment's view-model factory field. injectMembers draws one factory from
 * mViewModelFactoryProvider and passes it to the static injectMViewModelFactory, which assigns it
 * directly to the fragment's field.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanOptionFragment_MembersInjector implements MembersInjector<PlanOptionFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public PlanOptionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<PlanOptionFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new PlanOptionFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlanOptionFragment instance) {
    // Each injection calls get() again, so whether fragments share one factory depends on what the
    // provider returns.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * The field is written directly, so mViewModelFactory must stay visible within this package.
   */
  public static void injectMViewModelFactory(
      PlanOptionFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}

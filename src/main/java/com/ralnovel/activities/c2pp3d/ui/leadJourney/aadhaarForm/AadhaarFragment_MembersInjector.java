/*
 * Sets the ViewModelProvider.Factory field of an AadhaarFragment. injectMembers resolves the
 * Provider and passes the result to the static helper, which assigns the field directly and can
 * also be called on its own. The field stays unset until injection runs.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AadhaarFragment_MembersInjector implements MembersInjector<AadhaarFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AadhaarFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AadhaarFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AadhaarFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AadhaarFragment instance) {
    // The Provider is queried once per call, so injecting again can install a different factory if
    // the binding is unscoped.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      AadhaarFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}

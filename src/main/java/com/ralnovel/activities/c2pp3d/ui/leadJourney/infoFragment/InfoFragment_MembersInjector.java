/*
 * Fills an InfoFragment's single injected field: injectMembers pulls a ViewModelProvider.Factory
 * from the provider given at construction and stores it in mViewModelFactory, and the static
 * injector allows that write with a factory obtained elsewhere.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public InfoFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new InfoFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // The provider is consulted at injection time, so the fragment gets the factory it yields
    // then.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so mViewModelFactory must stay visible within this package.
   */
  public static void injectMViewModelFactory(InfoFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}

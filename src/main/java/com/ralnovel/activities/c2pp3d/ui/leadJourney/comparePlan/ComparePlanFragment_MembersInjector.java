/*
 * Sets two fields on a ComparePlanFragment: mViewModel from a QuoteViewModel provider and
 * mViewModelFactory from a ViewModelProvider.Factory provider. injectMembers reads each provider
 * once and passes the values to static setters. Those setters assign the fields directly, so both
 * fields must be visible in this package.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan;

import android.arch.lifecycle.ViewModelProvider;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComparePlanFragment_MembersInjector
    implements MembersInjector<ComparePlanFragment> {
  private final Provider<QuoteViewModel> mViewModelProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ComparePlanFragment_MembersInjector(
      Provider<QuoteViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ComparePlanFragment> create(
      Provider<QuoteViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ComparePlanFragment_MembersInjector(mViewModelProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ComparePlanFragment instance) {
    // The view model is set before the factory. The two gets are separate, so mViewModel need not
    // be the instance the factory wraps unless the providers return a shared one.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModel(
      ComparePlanFragment instance, QuoteViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMViewModelFactory(
      ComparePlanFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}

/*
 * Fills three fields of a BrochureFragment: the ViewModelProvider.Factory, the LinearLayoutManager
 * and the BrochureAdapter. injectMembers pulls one value from each provider in that order and
 * writes it straight into the fragment's field. The fields must therefore be reachable from this
 * package, and every injection asks each provider anew. The static inject methods let a caller set
 * a single field without building the injector.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrochureFragment_MembersInjector implements MembersInjector<BrochureFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<BrochureAdapter> mAdapterProvider;

  public BrochureFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<BrochureAdapter> mAdapterProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BrochureFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<BrochureAdapter> mAdapterProvider) {
    return new BrochureFragment_MembersInjector(mViewModelFactoryProvider, mLayoutManagerProvider, mAdapterProvider);
}

  /**
   * Each provider's get() runs just before its assignment; if one throws, fields earlier in this
   * sequence are already set and later ones stay untouched.
   */
  @Override
  public void injectMembers(BrochureFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMViewModelFactory(BrochureFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMLayoutManager(BrochureFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(BrochureFragment instance, BrochureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}

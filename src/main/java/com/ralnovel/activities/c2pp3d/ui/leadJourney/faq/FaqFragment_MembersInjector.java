/*
 * Fills the injected fields of a FaqFragment: injectMembers pulls a LinearLayoutManager and a
 * BrochureAdapter from the two providers given at construction and writes them into mLayoutManager
 * and mAdapter. The static inject methods let the same writes be done with values obtained
 * elsewhere.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq;

import android.support.v7.widget.LinearLayoutManager;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<BrochureAdapter> mAdapterProvider;

  public FaqFragment_MembersInjector(Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<BrochureAdapter> mAdapterProvider) {
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FaqFragment> create(
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<BrochureAdapter> mAdapterProvider) {
    return new FaqFragment_MembersInjector(mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // Layout manager is set before the adapter; each provider get runs at injection time, so the
    // fragment receives whatever instances the providers yield then.
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, so mLayoutManager must stay visible within this package; making it
   * private would break this assignment.
   */
  public static void injectMLayoutManager(FaqFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  /**
   * Same direct write for mAdapter, with the same visibility requirement.
   */
  public static void injectMAdapter(FaqFragment instance, BrochureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}

/*
 * Builds the LinearLayoutManager for the FAQ list, which needs the FaqFragment instance: get pulls
 * the fragment from faqFragmentProvider and hands it to the module's provideLinearLayoutManager.
 * The fragment provider must be able to yield the fragment being injected, which the FaqFragment
 * subcomponent supplies.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqFragmentModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final FaqFragmentModule module;

  private final Provider<FaqFragment> faqFragmentProvider;

  public FaqFragmentModule_ProvideLinearLayoutManagerFactory(FaqFragmentModule module,
      Provider<FaqFragment> faqFragmentProvider) {
    this.module = module;
    this.faqFragmentProvider = faqFragmentProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // The fragment is fetched on every call, so each layout manager is created against the
    // fragment current in that injection graph; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideLinearLayoutManager(faqFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FaqFragmentModule_ProvideLinearLayoutManagerFactory create(FaqFragmentModule module,
      Provider<FaqFragment> faqFragmentProvider) {
    return new FaqFragmentModule_ProvideLinearLayoutManagerFactory(module, faqFragmentProvider);
  }

  /**
   * Same construction with a fragment passed in directly, bypassing faqFragmentProvider.
   */
  public static LinearLayoutManager proxyProvideLinearLayoutManager(FaqFragmentModule instance,
      FaqFragment faqFragment) {
    return Preconditions.checkNotNull(
        instance.provideLinearLayoutManager(faqFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a LinearLayoutManager through BrochureFragmentModule.provideLinearLayoutManager, which
 * receives the BrochureFragment itself. On each get() the fragment is fetched from its provider
 * first and then passed with the module to the static proxy, which rejects a null manager. Because
 * the module is called every time, the module alone decides whether managers are shared.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrochureFragmentModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final BrochureFragmentModule module;

  /**
   * Called on every get(), so each layout manager is built against whatever fragment this provider
   * returns at that moment.
   */
  private final Provider<BrochureFragment> brochureFragmentProvider;

  public BrochureFragmentModule_ProvideLinearLayoutManagerFactory(BrochureFragmentModule module,
      Provider<BrochureFragment> brochureFragmentProvider) {
    this.module = module;
    this.brochureFragmentProvider = brochureFragmentProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return proxyProvideLinearLayoutManager(module, brochureFragmentProvider.get());
  }

  public static BrochureFragmentModule_ProvideLinearLayoutManagerFactory create(
      BrochureFragmentModule module, Provider<BrochureFragment> brochureFragmentProvider) {
    return new BrochureFragmentModule_ProvideLinearLayoutManagerFactory(module, brochureFragmentProvider);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(BrochureFragmentModule instance,
      BrochureFragment brochureFragment) {
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(brochureFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

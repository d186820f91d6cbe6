/*
 * Supplies a C2p3dPremiumHelper to Dagger by asking QuoteFragmentModule to build one for a
 * QuoteFragment. Each get() pulls the fragment from its provider and passes both the module and
 * the fragment to the static proxy method. The proxy rejects a null result before it can reach any
 * injection point.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote;

import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a provider to provide C2p3dPremiumHelper.class instance
 */
public final class QuoteFragmentModule_ProvideC2p3dPremiumHelperFactory implements Factory<C2p3dPremiumHelper> {


  private final QuoteFragmentModule module;
  /**
   * The fragment is resolved only when get() runs, not when the factory is constructed.
   */
  private final Provider<QuoteFragment> quoteFragmentProvider;

  public QuoteFragmentModule_ProvideC2p3dPremiumHelperFactory(QuoteFragmentModule module,
       Provider<QuoteFragment> quoteFragmentProvider) {
    this.module = module;
    this.quoteFragmentProvider = quoteFragmentProvider;
  }

  @Override
  public C2p3dPremiumHelper get() {
   // Instantiate C2p3dPremiumHelper Object
    return proxyProvideC2p3dPremiumHelper(module, quoteFragmentProvider.get());
  }

  public static QuoteFragmentModule_ProvideC2p3dPremiumHelperFactory create(QuoteFragmentModule module,
      Provider<QuoteFragment> quoteFragmentProvider) {
    return new QuoteFragmentModule_ProvideC2p3dPremiumHelperFactory(module, quoteFragmentProvider);
  }

  public static C2p3dPremiumHelper proxyProvideC2p3dPremiumHelper(QuoteFragmentModule instance, QuoteFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideC2p3dPremiumHelper(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Sets two fields on a PlansOptionFragment: a QuoteViewModel and a ViewModelProvider.Factory, each
 * from its own provider given at construction. injectMembers calls the two static setters in a
 * fixed order, quote view model first and factory second. The static setters also let a caller
 * assign either field alone with values it already has.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption;

import android.arch.lifecycle.ViewModelProvider;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlansOptionFragment_MembersInjector implements MembersInjector<PlansOptionFragment> {
  private final Provider<QuoteViewModel> mQuoteViewModelProvider;

  /**
   * Provider for the fragment's mViewModelFactory, read once per injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public PlansOptionFragment_MembersInjector(Provider<QuoteViewModel> mQuoteViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mQuoteViewModelProvider = mQuoteViewModelProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<PlansOptionFragment> create(
      Provider<QuoteViewModel> mQuoteViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new PlansOptionFragment_MembersInjector(mQuoteViewModelProvider, mViewModelFactoryProvider);
  }

  /**
   * Direct field assignment, so mQuoteViewModel must be visible within the package; null is stored
   * without a check.
   */
  public static void injectMQuoteViewModel(PlansOptionFragment instance,
      QuoteViewModel mQuoteViewModel) {
    instance.mQuoteViewModel = mQuoteViewModel;
  }

  /**
   * Sets mViewModelFactory directly, and a null argument is stored as given.
   */
  public static void injectMViewModelFactory(PlansOptionFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * The two providers are read separately. If the quote view model provider throws,
   * mViewModelFactory is left unassigned because its setter has not run yet.
   */
  @Override
  public void injectMembers(PlansOptionFragment instance) {
    injectMQuoteViewModel(instance, mQuoteViewModelProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}

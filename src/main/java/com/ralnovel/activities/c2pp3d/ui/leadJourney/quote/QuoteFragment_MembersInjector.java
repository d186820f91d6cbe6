/*
 * Fills the mQuoteViewModel and mViewModelFactory fields of a QuoteFragment from two providers.
 * injectMembers resolves each provider once per call and writes the results through the static
 * inject methods. Those methods assign the fields directly, so the fields stay unset until
 * injectMembers runs.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Creates a MembersInjector to enable dependency injection in QuoteFragment.
 */

public final class QuoteFragment_MembersInjector implements
     MembersInjector<QuoteFragment> {


  /**
   * Supplies the view model that is written straight into the fragment's field.
   */
  private final Provider<QuoteViewModel> mQuoteViewModelProvider;

  /**
   * Supplies the ViewModelProvider.Factory that is stored on the fragment.
   */
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public QuoteFragment_MembersInjector(Provider<QuoteViewModel> mQuoteViewModelProvider, Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mQuoteViewModelProvider = mQuoteViewModelProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }


  @Override
  public void injectMembers(QuoteFragment instance) {
    // The view model is set before the factory. The two providers are resolved independently, so
    // whether the injected view model is the same object the factory wraps depends on how the
    // providers are scoped.
    injectMQuoteViewModel(instance, mQuoteViewModelProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static MembersInjector<QuoteFragment> create(Provider<QuoteViewModel> mQuoteViewModelProvider, Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new QuoteFragment_MembersInjector(mQuoteViewModelProvider, mViewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so mQuoteViewModel must be non-private and visible from this
   * package.
   */
  public static void injectMQuoteViewModel(QuoteFragment instance, QuoteViewModel mQuoteViewModel) {
    instance.mQuoteViewModel = mQuoteViewModel;
  }

  public static void injectMViewModelFactory(QuoteFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}

/*
 * Sets the single injected field of a CalculatePremiumFragment, mCalculatePremiumViewModel, from a
 * Provider of CalculatePremiumViewModel. injectMembers fetches a value from the provider on each
 * call and assigns it directly, which requires the field to be visible in this package. The static
 * setter performs the same assignment for a value already in hand.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatePremiumFragment_MembersInjector implements MembersInjector<CalculatePremiumFragment> {
  private final Provider<CalculatePremiumViewModel> mCalculatePremiumViewModelProvider;

  public CalculatePremiumFragment_MembersInjector(
      Provider<CalculatePremiumViewModel> mCalculatePremiumViewModelProvider) {
    this.mCalculatePremiumViewModelProvider = mCalculatePremiumViewModelProvider;
  }

  public static MembersInjector<CalculatePremiumFragment> create(
      Provider<CalculatePremiumViewModel> mCalculatePremiumViewModelProvider) {
    return new CalculatePremiumFragment_MembersInjector(mCalculatePremiumViewModelProvider);
}

  @Override
  public void injectMembers(CalculatePremiumFragment instance) {
    injectMCalculatePremiumViewModel(instance, mCalculatePremiumViewModelProvider.get());
  }

  public static void injectMCalculatePremiumViewModel(CalculatePremiumFragment instance,
      CalculatePremiumViewModel mCalculatePremiumViewModel) {
    instance.mCalculatePremiumViewModel = mCalculatePremiumViewModel;
  }
}

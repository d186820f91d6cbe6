/*
 * Fills the mViewModel field of a LeadHomeFragment with a LeadJourneyViewModel. injectMembers asks
 * the stored provider for a value on each call, while injectMViewModel assigns a view model the
 * caller already holds.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadHomeFragment_MembersInjector implements MembersInjector<LeadHomeFragment> {
  private final Provider<LeadJourneyViewModel> mViewModelProvider;

  public LeadHomeFragment_MembersInjector(Provider<LeadJourneyViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<LeadHomeFragment> create(
      Provider<LeadJourneyViewModel> mViewModelProvider) {
    return new LeadHomeFragment_MembersInjector(mViewModelProvider);
  }

  /**
   * Assigns the field directly, so mViewModel must be visible within the package, and a null
   * argument is stored as given.
   */
  public static void injectMViewModel(
      LeadHomeFragment instance, LeadJourneyViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  @Override
  public void injectMembers(LeadHomeFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }
}

/*
 * Assigns a LeadJourneyViewModel to the leadJourneyViewModel field of a PersonalDetailsFragment.
 * The view model comes from a provider passed in at construction, and the static create method
 * simply wraps that constructor. injectMembers fetches a fresh value from the provider on every
 * call, and injectLeadJourneyViewModel sets the field from a value the caller supplies.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDetailsFragment_MembersInjector implements
    MembersInjector<PersonalDetailsFragment> {
  private final Provider<LeadJourneyViewModel> leadJourneyViewModelProvider;

  public PersonalDetailsFragment_MembersInjector(
      Provider<LeadJourneyViewModel> leadJourneyViewModelProvider) {
    this.leadJourneyViewModelProvider = leadJourneyViewModelProvider;
  }

  public static MembersInjector<PersonalDetailsFragment> create(
      Provider<LeadJourneyViewModel> leadJourneyViewModelProvider) {
    return new PersonalDetailsFragment_MembersInjector(leadJourneyViewModelProvider);
  }

  /**
   * Writes the field without any check, so a null view model passed here is stored on the
   * fragment.
   */
  public static void injectLeadJourneyViewModel(
      PersonalDetailsFragment instance, LeadJourneyViewModel leadJourneyViewModel) {
    instance.leadJourneyViewModel = leadJourneyViewModel;
  }

  /**
   * Reads the provider at injection time rather than at construction, so the value reflects the
   * provider's state when the fragment is injected.
   */
  @Override
  public void injectMembers(PersonalDetailsFragment instance) {
    injectLeadJourneyViewModel(instance, leadJourneyViewModelProvider.get());
  }
}

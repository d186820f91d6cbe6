/*
 * Sets SearchCityFragment.mLeadJourneyViewModel from a LeadJourneyViewModel provider that is
 * stored at construction. injectMembers queries that provider on every call.
 * injectMLeadJourneyViewModel does only the field write, so a caller that already holds a view
 * model can skip the provider.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCityFragment_MembersInjector implements MembersInjector<SearchCityFragment> {
	private final Provider<LeadJourneyViewModel> mLeadJourneyViewModelProvider;

	public SearchCityFragment_MembersInjector(Provider<LeadJourneyViewModel> mLeadJourneyViewModelProvider) {
		this.mLeadJourneyViewModelProvider = mLeadJourneyViewModelProvider;
	}

	public static MembersInjector<SearchCityFragment> create(Provider<LeadJourneyViewModel> mLeadJourneyViewModelProvider) {
		return new SearchCityFragment_MembersInjector(mLeadJourneyViewModelProvider);
	}

	public static void injectMLeadJourneyViewModel(SearchCityFragment instance, LeadJourneyViewModel mLeadJourneyViewModel) {
		// Writing the field directly from this class requires mLeadJourneyViewModel to be
		// accessible within the package, so it cannot be private in SearchCityFragment.
		instance.mLeadJourneyViewModel = mLeadJourneyViewModel;
	}

	@Override
	public void injectMembers(SearchCityFragment instance) {
		injectMLeadJourneyViewModel(instance, mLeadJourneyViewModelProvider.get());
	}
}

/*
 * Injects a RiderViewModel into a RiderFragment's mRiderViewModel field. injectMembers takes a
 * value from the stored provider on each call. The static injectMRiderViewModel lets a caller that
 * already holds a view model assign it directly.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiderFragment_MembersInjector implements MembersInjector<RiderFragment> {
	private final Provider<RiderViewModel> mRiderViewModelProvider;

	public RiderFragment_MembersInjector(Provider<RiderViewModel> mRiderViewModelProvider) {
		this.mRiderViewModelProvider = mRiderViewModelProvider;
	}

	public static MembersInjector<RiderFragment> create(Provider<RiderViewModel> mRiderViewModelProvider) {
		return new RiderFragment_MembersInjector(mRiderViewModelProvider);
	}

	public static void injectMRiderViewModel(RiderFragment instance, RiderViewModel mRiderViewModel) {
		instance.mRiderViewModel = mRiderViewModel;
	}

	@Override
	public void injectMembers(RiderFragment instance) {
		// The provider is queried at injection time, so injecting the same fragment twice replaces
		// the field with whatever the provider returns then.
		injectMRiderViewModel(instance, mRiderViewModelProvider.get());
	}
}

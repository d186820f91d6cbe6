/*
 * Fills the two injected fields of PlanDetailsActivity. injectMembers takes a fragment
 * DispatchingAndroidInjector and a PlanDetailsViewModel from the providers supplied at
 * construction, then writes them in that order. The fragment injector is what lets fragments
 * hosted by the activity obtain their own injection through the factory map.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlanDetailsActivity_MembersInjector implements MembersInjector<PlanDetailsActivity> {
	/**
	 * Holding a Provider rather than an instance means the injector is fetched at each injection
	 * instead of being captured when this object is created.
	 */
	private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;
	private final Provider<PlanDetailsViewModel> mPlanDetailsViewModelProvider;

	public PlanDetailsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<PlanDetailsViewModel> mPlanDetailsViewModelProvider) {
		this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
		this.mPlanDetailsViewModelProvider = mPlanDetailsViewModelProvider;
	}

	public static MembersInjector<PlanDetailsActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<PlanDetailsViewModel> mPlanDetailsViewModelProvider) {
		return new PlanDetailsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mPlanDetailsViewModelProvider);
	}

	/**
	 * The static setters perform only the field writes, so callers that already hold the values
	 * can inject without going through the providers.
	 */
	public static void injectFragmentDispatchingAndroidInjector(PlanDetailsActivity instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
		instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
	}

	public static void injectMPlanDetailsViewModel(PlanDetailsActivity instance, PlanDetailsViewModel mPlanDetailsViewModel) {
		instance.mPlanDetailsViewModel = mPlanDetailsViewModel;
	}

	@Override
	public void injectMembers(PlanDetailsActivity instance) {
		// Both providers are queried on each call, so injecting the same activity twice replaces
		// both fields with whatever the providers return at that moment.
		injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
		injectMPlanDetailsViewModel(instance, mPlanDetailsViewModelProvider.get());
	}
}

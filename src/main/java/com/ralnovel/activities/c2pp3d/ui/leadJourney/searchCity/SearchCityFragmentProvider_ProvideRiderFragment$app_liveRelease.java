/*
 * Lets a dispatching Android injector inject SearchCityFragment instances. The abstract binding
 * places the SearchCityFragmentSubcomponent builder into the fragment injector-factory map, keyed
 * by SearchCityFragment.class. Subcomponents built from it take their bindings from
 * SearchCityModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease.SearchCityFragmentSubcomponent.class)
public abstract class SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease {

	private SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease() {}

	@Binds
	@IntoMap
	@FragmentKey(SearchCityFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SearchCityFragmentSubcomponent.Builder builder);

	/**
	 * dagger-android builds a new subcomponent through Builder for each fragment it injects, so
	 * SearchCityModule bindings are resolved per fragment instance.
	 */
	@Subcomponent(modules = SearchCityModule.class)
	public interface SearchCityFragmentSubcomponent extends AndroidInjector<SearchCityFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SearchCityFragment> {
		}
	}
}

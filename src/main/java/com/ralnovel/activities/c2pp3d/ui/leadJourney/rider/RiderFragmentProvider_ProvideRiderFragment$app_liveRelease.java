/*
 * Lets a dispatching Android injector inject RiderFragment instances. The abstract binding puts
 * the builder of RiderFragmentSubcomponent into the map of fragment injector factories, keyed by
 * RiderFragment.class. Each subcomponent built from that builder takes its bindings from
 * RiderModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RiderFragmentProvider_ProvideRiderFragment$app_liveRelease.RiderFragmentSubcomponent.class)
public abstract class RiderFragmentProvider_ProvideRiderFragment$app_liveRelease {

	/**
	 * The private constructor means the class is never instantiated; only its annotations and
	 * abstract binding are used.
	 */
	private RiderFragmentProvider_ProvideRiderFragment$app_liveRelease() {}

	@Binds
	@IntoMap
	@FragmentKey(RiderFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RiderFragmentSubcomponent.Builder builder);

	@Subcomponent(modules = RiderModule.class)
	public interface RiderFragmentSubcomponent extends AndroidInjector<RiderFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RiderFragment> {}
	}
}

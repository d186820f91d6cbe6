/*
 * Adapts RiderModule.provideRiderViewModel to Dagger's Factory interface. get calls the module
 * method on every request and does no caching here. A null result is rejected with a
 * NullPointerException. The static proxy method applies the same call and check to any module
 * passed in.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RiderModule_ProvideRiderViewModelFactory implements Factory<RiderViewModel> {
	private final RiderModule module;

	public RiderModule_ProvideRiderViewModelFactory(RiderModule module) {
		this.module = module;
	}

	public static RiderModule_ProvideRiderViewModelFactory create(RiderModule module) {
		return new RiderModule_ProvideRiderViewModelFactory(module);
	}

	public static RiderViewModel proxyProvideRiderViewModel(RiderModule instance) {
		return Preconditions.checkNotNull(instance.provideRiderViewModel(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RiderViewModel get() {
		return Preconditions.checkNotNull(module.provideRiderViewModel(), "Cannot return null from a non-@Nullable @Provides method");
	}
}

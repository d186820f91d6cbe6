/*
 * Supplies PlanDetailsViewModel to Dagger by delegating get to
 * PlanDetailsActivityModule.providePlanDetailsViewModel on every call, with no caching here. A
 * null result raises a NullPointerException carrying the non-@Nullable message. The static proxy
 * method performs the same call and check on a module passed in.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanDetailsActivityModule_ProvidePlanDetailsViewModelFactory implements Factory<PlanDetailsViewModel> {
	private final PlanDetailsActivityModule module;

	public PlanDetailsActivityModule_ProvidePlanDetailsViewModelFactory(PlanDetailsActivityModule module) {
		this.module = module;
	}

	public static PlanDetailsActivityModule_ProvidePlanDetailsViewModelFactory create(PlanDetailsActivityModule module) {
		return new PlanDetailsActivityModule_ProvidePlanDetailsViewModelFactory(module);
	}

	public static PlanDetailsViewModel proxyProvidePlanDetailsViewModel(PlanDetailsActivityModule instance) {
		return Preconditions.checkNotNull(instance.providePlanDetailsViewModel(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PlanDetailsViewModel get() {
		return Preconditions.checkNotNull(module.providePlanDetailsViewModel(), "Cannot return null from a non-@Nullable @Provides method");
	}
}

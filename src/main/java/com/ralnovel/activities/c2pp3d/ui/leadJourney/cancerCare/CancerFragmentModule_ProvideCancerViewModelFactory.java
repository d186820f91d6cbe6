/*
 * Builds the ViewModelProvider.Factory for the cancer screen. get first pulls a CancerViewModel
 * from the injected provider, then passes it to the module's provideCancerViewModel and rejects a
 * null result. The create and proxy methods offer the same two routes as
 * CancerFragmentModule_CancerViewModelFactory: one built from providers and one taking ready
 * instances.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancerFragmentModule_ProvideCancerViewModelFactory
    implements Factory<ViewModelProvider.Factory> {
  private final CancerFragmentModule module;

  private final Provider<CancerViewModel> cancerViewModelProvider;

  public CancerFragmentModule_ProvideCancerViewModelFactory(
      CancerFragmentModule module, Provider<CancerViewModel> cancerViewModelProvider) {
    this.module = module;
    this.cancerViewModelProvider = cancerViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The provider is asked again on every call, so whether each factory wraps the same view model
    // depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideCancerViewModel(cancerViewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CancerFragmentModule_ProvideCancerViewModelFactory create(
      CancerFragmentModule module, Provider<CancerViewModel> cancerViewModelProvider) {
    return new CancerFragmentModule_ProvideCancerViewModelFactory(
        module, cancerViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideCancerViewModel(
      CancerFragmentModule instance, CancerViewModel cancerViewModel) {
    return Preconditions.checkNotNull(
        instance.provideCancerViewModel(cancerViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a ViewModelProvider.Factory for the landing screen. get() pulls a LandingViewModel from
 * the held Provider, hands it to LandingActivityModule.provideHomeViewModelProvider and rejects a
 * null return with a NullPointerException.
 */
package com.ralnovel.activities.activities.landingScreen;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingActivityModule_ProvideHomeViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final LandingActivityModule module;

  /**
   * Resolved on every get() call, so each call may build a fresh view model unless this Provider
   * caches its result.
   */
  private final Provider<LandingViewModel> viewModelProvider;

  public LandingActivityModule_ProvideHomeViewModelProviderFactory(LandingActivityModule module, Provider<LandingViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return Preconditions.checkNotNull(
        module.provideHomeViewModelProvider(viewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LandingActivityModule_ProvideHomeViewModelProviderFactory create(LandingActivityModule module, Provider<LandingViewModel> viewModelProvider) {
    return new LandingActivityModule_ProvideHomeViewModelProviderFactory(module, viewModelProvider);
  }

  /**
   * Static route for callers that already hold both the module and the view model. It applies the
   * same null check as get().
   */
  public static ViewModelProvider.Factory proxyProvideHomeViewModelProvider(LandingActivityModule instance, LandingViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideHomeViewModelProvider(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

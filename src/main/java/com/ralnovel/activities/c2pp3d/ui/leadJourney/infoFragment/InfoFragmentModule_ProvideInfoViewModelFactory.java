/*
 * Builds the ViewModelProvider.Factory for the info screen: each get first pulls an InfoViewModel
 * from infoViewModelProvider and then passes it to the module's provideInfoViewModel, which wraps
 * it. The static proxy performs the same wrapping for a view model the caller already holds.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoFragmentModule_ProvideInfoViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final InfoFragmentModule module;

  private final Provider<InfoViewModel> infoViewModelProvider;

  public InfoFragmentModule_ProvideInfoViewModelFactory(InfoFragmentModule module,
      Provider<InfoViewModel> infoViewModelProvider) {
    this.module = module;
    this.infoViewModelProvider = infoViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The view model is resolved before the module call on every get, so each returned factory
    // wraps the instance infoViewModelProvider yields at that moment; a null factory throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInfoViewModel(infoViewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoFragmentModule_ProvideInfoViewModelFactory create(InfoFragmentModule module,
      Provider<InfoViewModel> infoViewModelProvider) {
    return new InfoFragmentModule_ProvideInfoViewModelFactory(module, infoViewModelProvider);
  }

  /**
   * Bypasses infoViewModelProvider, wrapping a view model obtained elsewhere.
   */
  public static ViewModelProvider.Factory proxyProvideInfoViewModel(InfoFragmentModule instance,
      InfoViewModel infoViewModel) {
    return Preconditions.checkNotNull(
        instance.provideInfoViewModel(infoViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

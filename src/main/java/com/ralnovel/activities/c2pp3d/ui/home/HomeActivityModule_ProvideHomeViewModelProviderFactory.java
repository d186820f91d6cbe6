/*
 * Builds the home screen's ViewModelProvider.Factory by passing a HomeViewModel to the module's
 * provideHomeViewModelProvider method. Each get() call first asks the injected Provider for a view
 * model and then hands it to the module. Whether calls share one view model or get new ones
 * depends on that Provider's binding, not on this class.
 */
package com.ralnovel.activities.c2pp3d.ui.home;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideHomeViewModelProviderFactory
    implements Factory<ViewModelProvider.Factory> {
  private final HomeActivityModule module;

  private final Provider<HomeViewModel> viewModelProvider;

  public HomeActivityModule_ProvideHomeViewModelProviderFactory(
      HomeActivityModule module, Provider<HomeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // A null from the module method becomes a NullPointerException here, so a null factory is
    // never handed out.
    return Preconditions.checkNotNull(
        module.provideHomeViewModelProvider(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeActivityModule_ProvideHomeViewModelProviderFactory create(
      HomeActivityModule module, Provider<HomeViewModel> viewModelProvider) {
    return new HomeActivityModule_ProvideHomeViewModelProviderFactory(module, viewModelProvider);
  }

  /**
   * Does the same null-checked call as get(), but the caller supplies the view model instead of a
   * Provider.
   */
  public static ViewModelProvider.Factory proxyProvideHomeViewModelProvider(
      HomeActivityModule instance, HomeViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideHomeViewModelProvider(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

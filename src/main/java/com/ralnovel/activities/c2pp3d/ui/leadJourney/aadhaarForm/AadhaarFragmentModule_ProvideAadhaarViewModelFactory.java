/*
 * Produces the Aadhaar fragment's ViewModelProvider.Factory by passing an AadhaarViewModel to the
 * module's provideAadhaarViewModel method. Its result here is a factory, not a view model. The
 * view model Provider is held unresolved and queried on each get() call, so each call can feed the
 * module a different view model.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AadhaarFragmentModule_ProvideAadhaarViewModelFactory
    implements Factory<ViewModelProvider.Factory> {
  private final AadhaarFragmentModule module;

  private final Provider<AadhaarViewModel> aadhaarViewModelProvider;

  public AadhaarFragmentModule_ProvideAadhaarViewModelFactory(
      AadhaarFragmentModule module, Provider<AadhaarViewModel> aadhaarViewModelProvider) {
    this.module = module;
    this.aadhaarViewModelProvider = aadhaarViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The module's result is null-checked; a null throws NullPointerException with a fixed
    // message.
    return Preconditions.checkNotNull(
        module.provideAadhaarViewModel(aadhaarViewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AadhaarFragmentModule_ProvideAadhaarViewModelFactory create(
      AadhaarFragmentModule module, Provider<AadhaarViewModel> aadhaarViewModelProvider) {
    return new AadhaarFragmentModule_ProvideAadhaarViewModelFactory(module, aadhaarViewModelProvider);
  }

  /**
   * A variant for callers that already hold a view model; it skips the Provider but keeps the same
   * null check.
   */
  public static ViewModelProvider.Factory proxyProvideAadhaarViewModel(
      AadhaarFragmentModule instance, AadhaarViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideAadhaarViewModel(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the c2w screen's ViewModelProvider.Factory. get() first asks the injected Provider for
 * a C2wViewModel, then passes it to C2wActivityModule.provideC2wViewModelProvider and rejects a
 * null return with a NullPointerException.
 */
package com.ralnovel.activities.activities.c2w;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2wActivityModule_ProvideC2wViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final C2wActivityModule module;

  /**
   * Queried on every get() call, so whether successive factories share one view model depends on
   * how this Provider scopes its results.
   */
  private final Provider<C2wViewModel> viewModelProvider;

  public C2wActivityModule_ProvideC2wViewModelProviderFactory(C2wActivityModule module, Provider<C2wViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return Preconditions.checkNotNull(
        module.provideC2wViewModelProvider(viewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static C2wActivityModule_ProvideC2wViewModelProviderFactory create(C2wActivityModule module, Provider<C2wViewModel> viewModelProvider) {
    return new C2wActivityModule_ProvideC2wViewModelProviderFactory(module, viewModelProvider);
  }

  /**
   * Runs the same null check as get(), but the caller passes the view model in directly.
   */
  public static ViewModelProvider.Factory proxyProvideC2wViewModelProvider(C2wActivityModule instance, C2wViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideC2wViewModelProvider(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

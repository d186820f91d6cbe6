/*
 * Produces the ViewModelProvider.Factory built by BrochureFragmentModule.provideBrochureViewModel
 * from a BrochureViewModel. Each get() first pulls a BrochureViewModel from the injected provider
 * and then hands it to the module, so the view model dependency is resolved anew before every
 * module call.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrochureFragmentModule_ProvideBrochureViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final BrochureFragmentModule module;

  /**
   * Queried once per get(); whatever it returns is passed straight to the module method as its
   * only argument.
   */
  private final Provider<BrochureViewModel> brochureViewModelProvider;

  public BrochureFragmentModule_ProvideBrochureViewModelFactory(BrochureFragmentModule module,
      Provider<BrochureViewModel> brochureViewModelProvider) {
    this.module = module;
    this.brochureViewModelProvider = brochureViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return proxyProvideBrochureViewModel(module, brochureViewModelProvider.get());
  }

  public static BrochureFragmentModule_ProvideBrochureViewModelFactory create(
      BrochureFragmentModule module, Provider<BrochureViewModel> brochureViewModelProvider) {
    return new BrochureFragmentModule_ProvideBrochureViewModelFactory(module, brochureViewModelProvider);
  }

  /**
   * A null factory from the module throws a NullPointerException here instead of reaching the
   * fragment.
   */
  public static ViewModelProvider.Factory proxyProvideBrochureViewModel(BrochureFragmentModule instance,
      BrochureViewModel brochureViewModel) {
    return Preconditions.checkNotNull(instance.provideBrochureViewModel(brochureViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

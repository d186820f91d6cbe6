/*
 * Turns a LeadJourneyViewModel into a ViewModelProvider.Factory through the module's
 * provideLeadViewModelProvider method. The view model Provider is resolved lazily in get(), so
 * building this factory creates no view model. Each get() resolves one view model and passes it to
 * the module.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadJourneyActivityModule_ProvideLeadViewModelProviderFactory
    implements Factory<ViewModelProvider.Factory> {
  private final LeadJourneyActivityModule module;

  /**
   * This Provider is queried once per get() call; its own binding decides whether those calls
   * share an instance.
   */
  private final Provider<LeadJourneyViewModel> viewModelProvider;

  public LeadJourneyActivityModule_ProvideLeadViewModelProviderFactory(
      LeadJourneyActivityModule module, Provider<LeadJourneyViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // A null from the module is turned into a NullPointerException, so consumers never see a null
    // factory.
    return Preconditions.checkNotNull(
        module.provideLeadViewModelProvider(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LeadJourneyActivityModule_ProvideLeadViewModelProviderFactory create(
      LeadJourneyActivityModule module, Provider<LeadJourneyViewModel> viewModelProvider) {
    return new LeadJourneyActivityModule_ProvideLeadViewModelProviderFactory(
        module, viewModelProvider);
  }

  /**
   * Takes a view model the caller already has and skips the Provider lookup; the null check is the
   * same as in get().
   */
  public static ViewModelProvider.Factory proxyProvideLeadViewModelProvider(
      LeadJourneyActivityModule instance, LeadJourneyViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideLeadViewModelProvider(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

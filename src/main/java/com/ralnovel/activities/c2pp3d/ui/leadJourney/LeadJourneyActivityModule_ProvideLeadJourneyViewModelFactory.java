/*
 * Exposes the module's LeadJourneyViewModel provider method as a Dagger Factory. get() delegates
 * to the module stored at construction, and the static proxy does the same for a module passed in.
 * Both throw NullPointerException with a fixed message when the module returns null.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadJourneyActivityModule_ProvideLeadJourneyViewModelFactory
    implements Factory<LeadJourneyViewModel> {
  private final LeadJourneyActivityModule module;

  public LeadJourneyActivityModule_ProvideLeadJourneyViewModelFactory(
      LeadJourneyActivityModule module) {
    this.module = module;
  }

  @Override
  public LeadJourneyViewModel get() {
    return Preconditions.checkNotNull(
        module.provideLeadJourneyViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LeadJourneyActivityModule_ProvideLeadJourneyViewModelFactory create(
      LeadJourneyActivityModule module) {
    return new LeadJourneyActivityModule_ProvideLeadJourneyViewModelFactory(module);
  }

  /**
   * Serves a caller that already has the module and needs the view model once, without keeping a
   * factory.
   */
  public static LeadJourneyViewModel proxyProvideLeadJourneyViewModel(
      LeadJourneyActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLeadJourneyViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

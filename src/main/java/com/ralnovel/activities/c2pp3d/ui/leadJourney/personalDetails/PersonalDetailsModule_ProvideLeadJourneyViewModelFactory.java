/*
 * Produces a LeadJourneyViewModel by passing a PersonalDetailsFragment into
 * PersonalDetailsModule.provideLeadJourneyViewModel. The instance get() and the static proxy
 * method both reject a null result. get() pulls the fragment from its provider on each call, while
 * the proxy takes the module and fragment directly.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalDetailsModule_ProvideLeadJourneyViewModelFactory implements Factory<LeadJourneyViewModel> {
  private final PersonalDetailsModule module;

  /**
   * Supplies the fragment that the module turns into a view model; it is read anew on every get().
   */
  private final Provider<PersonalDetailsFragment> fragmentProvider;

  public PersonalDetailsModule_ProvideLeadJourneyViewModelFactory(PersonalDetailsModule module,
      Provider<PersonalDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException with the message
   * shown instead of handing null on to the PersonalDetailsFragment injector.
   */
  @Override
  public LeadJourneyViewModel get() {
    return Preconditions.checkNotNull(module.provideLeadJourneyViewModel(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalDetailsModule_ProvideLeadJourneyViewModelFactory create(
      PersonalDetailsModule module, Provider<PersonalDetailsFragment> fragmentProvider) {
    return new PersonalDetailsModule_ProvideLeadJourneyViewModelFactory(module, fragmentProvider);
  }

  /**
   * Does the same work as get() for callers that already hold the module and fragment, with the
   * same null check.
   */
  public static LeadJourneyViewModel proxyProvideLeadJourneyViewModel(
      PersonalDetailsModule instance, PersonalDetailsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideLeadJourneyViewModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

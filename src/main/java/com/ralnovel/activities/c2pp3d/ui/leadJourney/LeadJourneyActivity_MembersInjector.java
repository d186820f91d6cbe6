/*
 * Fills two fields of a LeadJourneyActivity: the fragment injector dispatcher and its
 * LeadJourneyViewModel. injectMembers resolves each Provider and assigns the results through the
 * static helpers. Each helper can also be called on its own to set a single field. The fields are
 * written directly, so they must be visible from this package, and both stay unset until injection
 * runs.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LeadJourneyActivity_MembersInjector
    implements MembersInjector<LeadJourneyActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<LeadJourneyViewModel> mLeadJourneyViewModelProvider;

  public LeadJourneyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<LeadJourneyViewModel> mLeadJourneyViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.mLeadJourneyViewModelProvider = mLeadJourneyViewModelProvider;
  }

  public static MembersInjector<LeadJourneyActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<LeadJourneyViewModel> mLeadJourneyViewModelProvider) {
    return new LeadJourneyActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, mLeadJourneyViewModelProvider);
  }

  @Override
  public void injectMembers(LeadJourneyActivity instance) {
    // The dispatcher is assigned first and the view model second. Each Provider is queried once
    // per injectMembers call, so injecting again can bring in fresh instances if the bindings are
    // unscoped.
    injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectMLeadJourneyViewModel(instance, mLeadJourneyViewModelProvider.get());
  }

  /**
   * Writes straight to the activity field and overwrites any earlier value; this helper does no
   * null check.
   */
  public static void injectFragmentDispatchingAndroidInjector(
      LeadJourneyActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  /**
   * Uses the same direct assignment for the view model field, again without checking the argument.
   */
  public static void injectMLeadJourneyViewModel(
      LeadJourneyActivity instance, LeadJourneyViewModel mLeadJourneyViewModel) {
    instance.mLeadJourneyViewModel = mLeadJourneyViewModel;
  }
}

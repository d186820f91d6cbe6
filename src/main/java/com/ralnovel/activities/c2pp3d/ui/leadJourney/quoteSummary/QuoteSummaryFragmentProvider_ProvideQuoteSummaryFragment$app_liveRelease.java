/*
 * Adds QuoteSummaryFragment to Dagger's fragment-keyed injector map, backed by a subcomponent that
 * installs QuoteSummaryModule. When that fragment is injected, the map entry yields the
 * subcomponent builder. The builder is seeded with the fragment instance and then builds the
 * injector.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/** Allows Quote Summary to be injected via AndroidInjection. */
@dagger.Module(
  subcomponents =
      QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease
          .QuoteSummaryFragmentSubcomponent.class
)
public abstract class QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease {

  private QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease() {}

  /**
   * Binds the builder itself as the injector factory, and the key QuoteSummaryFragment.class
   * selects it.
   */
  @Binds
  @IntoMap
  @FragmentKey(QuoteSummaryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      QuoteSummaryFragmentSubcomponent.Builder builder);

  /**
   * Limits QuoteSummaryModule's bindings to the injection of one QuoteSummaryFragment.
   */
  @Subcomponent(modules = QuoteSummaryModule.class)
  public interface QuoteSummaryFragmentSubcomponent extends AndroidInjector<QuoteSummaryFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<QuoteSummaryFragment> {}
  }
}

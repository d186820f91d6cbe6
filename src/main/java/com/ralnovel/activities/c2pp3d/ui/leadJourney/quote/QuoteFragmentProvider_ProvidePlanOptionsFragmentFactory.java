/*
 * Registers an AndroidInjector factory for QuoteFragment in Dagger's fragment-keyed injector map.
 * The subcomponent declared here installs QuoteFragmentModule, so the quote bindings exist only
 * while a QuoteFragment is being injected.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the Quote Fragment to be injected via AndroidInjector
 */
@dagger.Module(subcomponents = QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory.QuoteFragmentSubcomponent.class)
public abstract class QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory {

  private QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory() {}

  /**
   * The map key is QuoteFragment.class, so an injection lookup for that class returns this
   * subcomponent's builder as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(QuoteFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(QuoteFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = QuoteFragmentModule.class)
  public interface QuoteFragmentSubcomponent extends AndroidInjector<QuoteFragment> {
    /**
     * The builder receives the fragment instance, which makes QuoteFragment available to
     * QuoteFragmentModule's provider methods.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuoteFragment> {
    }
  }

}

/*
 * Registers a subcomponent that can inject a FaqFragment and adds its builder to the map of
 * injector factories keyed by fragment class, so asking that map for FaqFragment.class yields a
 * builder that installs FaqFragmentModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.faq;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent.class}
)
public abstract class FaqFragmentProvider_ProvideFaqFragmentFactory {
  // Never instantiated; only the abstract binding and the nested subcomponent are read.
  private FaqFragmentProvider_ProvideFaqFragmentFactory() {}

  // Binding the builder under the FaqFragment.class key is what lets fragment injection locate
  // this subcomponent.
  @Binds
  @IntoMap
  @FragmentKey(FaqFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FaqFragmentSubcomponent.Builder builder);

  // FaqFragmentModule's bindings, such as the adapter and layout manager, exist only inside this
  // subcomponent.
  @Subcomponent(
      modules = {
          FaqFragmentModule.class
      }
  )
  public interface FaqFragmentSubcomponent extends AndroidInjector<FaqFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FaqFragment> {}
  }
}

/*
 * Registers a subcomponent able to inject an InfoFragment and places its builder in the injector
 * factory map under InfoFragment.class, so a lookup by that class yields a builder that installs
 * InfoFragmentModule.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {InfoFragmentProvider_ProvideInfoFragment.InfoFragmentSubcomponent.class}
)
public abstract class InfoFragmentProvider_ProvideInfoFragment {
  // Never instantiated; only the abstract binding and nested subcomponent are read.
  private InfoFragmentProvider_ProvideInfoFragment() {}

  // This map entry is how fragment injection finds the builder for InfoFragment.
  @Binds
  @IntoMap
  @FragmentKey(InfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InfoFragmentSubcomponent.Builder builder);

  // InfoFragmentModule's bindings are available only inside this subcomponent.
  @Subcomponent(
      modules = {
          InfoFragmentModule.class
      }
  )
  public interface InfoFragmentSubcomponent extends AndroidInjector<InfoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InfoFragment> {}
  }
}

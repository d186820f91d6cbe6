/*
 * Declares a Dagger module that registers a subcomponent for injecting AadhaarFragment. The @Binds
 * @IntoMap method puts the subcomponent's Builder into the fragment-injector map under the
 * AadhaarFragment class key, so a dispatching injector can look it up. The subcomponent installs
 * AadhaarFragmentModule, whose bindings serve the fragment.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AadhaarFragmentProvider_ProvideAadhaarFragmentFactory.AadhaarFragmentSubcomponent.class)
public abstract class AadhaarFragmentProvider_ProvideAadhaarFragmentFactory {
  /**
   * The private constructor stops the module from being instantiated or subclassed outside this
   * class; Dagger reads only its annotations and abstract binding.
   */
  private AadhaarFragmentProvider_ProvideAadhaarFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(AadhaarFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AadhaarFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent's Builder extends AndroidInjector.Builder, so the binding above can expose it
   * as an AndroidInjector.Factory.
   */
  @Subcomponent(
      modules = {
          AadhaarFragmentModule.class
      }
  )
  public interface AadhaarFragmentSubcomponent extends AndroidInjector<AadhaarFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AadhaarFragment> {}
  }
}

/*
 * Declares a subcomponent that injects PlanOptionFragment using PlanOptionModule. Its builder is
 * bound into a map keyed by PlanOptionFragment.class, so the builder can be looked up as an
 * AndroidInjector.Factory when a fragment of that class is injected. The private constructor
 * prevents instances.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
subcomponents = {
    PlanOptionProvider_ProvidePlanOptionFragmentFactory.PlanOptionFragmentSubcomponent.class
}
)
public abstract class PlanOptionProvider_ProvidePlanOptionFragmentFactory {
  private PlanOptionProvider_ProvidePlanOptionFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(PlanOptionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PlanOptionFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = PlanOptionModule.class
  )
  public interface PlanOptionFragmentSubcomponent extends AndroidInjector<PlanOptionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlanOptionFragment> { }
  }
}

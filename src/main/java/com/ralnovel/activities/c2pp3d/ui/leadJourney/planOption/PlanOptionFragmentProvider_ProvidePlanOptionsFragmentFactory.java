/*
 * Registers a Dagger subcomponent that injects PlansOptionFragment, with PlanOptionFragmentModule
 * supplying the premium helper, quote view model and view model factory bindings. The subcomponent
 * builder is put into the multibound fragment injector factory map under the
 * PlansOptionFragment.class key.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory.PlansOptionFragmentSubcomponent.class)
public abstract class PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory {

    @Binds
    @IntoMap
    @FragmentKey(PlansOptionFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PlansOptionFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = { PlanOptionFragmentModule.class})
    public interface PlansOptionFragmentSubcomponent extends AndroidInjector<PlansOptionFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlansOptionFragment> {

        }
    }

    /**
     * Private constructor, since the class only holds abstract bindings.
     */
    private PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory() {}
}

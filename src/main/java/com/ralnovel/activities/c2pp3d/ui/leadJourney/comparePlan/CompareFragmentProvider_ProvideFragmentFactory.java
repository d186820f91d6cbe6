/*
 * Registers ComparePlanFragment for dagger.android injection. It declares a subcomponent that
 * installs ComparePlanFragmentModule and binds its builder into the map of injector factories
 * keyed by fragment class.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CompareFragmentProvider_ProvideFragmentFactory.ComparePlanFragmentSubcomponent.class)
public abstract class CompareFragmentProvider_ProvideFragmentFactory {
    private CompareFragmentProvider_ProvideFragmentFactory(){}

    /**
     * The map key is ComparePlanFragment.class. Dagger rejects a second binding under the same key
     * in the same graph as a duplicate map key.
     */
    @Binds
    @IntoMap
    @FragmentKey(ComparePlanFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            ComparePlanFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {ComparePlanFragmentModule.class})
    public interface ComparePlanFragmentSubcomponent extends AndroidInjector<ComparePlanFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ComparePlanFragment> {}
    }
}

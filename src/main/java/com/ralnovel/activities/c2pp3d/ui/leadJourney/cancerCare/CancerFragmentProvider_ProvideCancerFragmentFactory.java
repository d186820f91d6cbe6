/*
 * Registers CancerFragment with dagger.android. The module declares a subcomponent that installs
 * CancerFragmentModule and binds that subcomponent's builder into the map of injector factories
 * keyed by fragment class.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CancerFragmentProvider_ProvideCancerFragmentFactory.CancerFragmentSubcomponent.class)
public abstract class CancerFragmentProvider_ProvideCancerFragmentFactory {
    /**
     * The class is only read for its annotations and abstract binding, so it is never
     * instantiated.
     */
    private CancerFragmentProvider_ProvideCancerFragmentFactory(){}

    @Binds
    @IntoMap
    @FragmentKey(CancerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CancerFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {CancerFragmentModule.class})
    public interface CancerFragmentSubcomponent extends AndroidInjector<CancerFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CancerFragment> {}
    }
}

/*
 * Registers how BrochureFragment gets its injector: the subcomponent builder is bound into a map
 * keyed by BrochureFragment.class, so a lookup by that fragment class yields a builder whose
 * subcomponent installs BrochureFragmentModule and injects the fragment. The private constructor
 * keeps this abstract module class from being instantiated.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        BrochureFragmentProvider_ProvideBrochureFragmentFactory.BrochureFragmentSubcomponent.class
)
public abstract class BrochureFragmentProvider_ProvideBrochureFragmentFactory {
    private BrochureFragmentProvider_ProvideBrochureFragmentFactory() {

    }

    @Binds
    @IntoMap
    @FragmentKey(BrochureFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            BrochureFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = BrochureFragmentModule.class)
    public interface BrochureFragmentSubcomponent extends AndroidInjector<BrochureFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<BrochureFragment> {}
    }
}

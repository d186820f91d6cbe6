/*
 * Registers the injector for CalculatePremiumFragment: the builder of a subcomponent that installs
 * CalculatePremiumModule is bound into the map keyed by CalculatePremiumFragment.class, so looking
 * up that fragment class yields this builder. The class serves only to hold these bindings, and
 * its private constructor blocks instances.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease.CalculatePremiumFragmentSubcomponent.class
)
public abstract class CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease {
    private CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease() {

    }

    @Binds
    @IntoMap
    @FragmentKey(CalculatePremiumFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            CalculatePremiumFragmentSubcomponent.Builder builder);

    /**
     * Injecting through this subcomponent uses CalculatePremiumModule's bindings for the
     * fragment's fields.
     */
    @Subcomponent(modules = CalculatePremiumModule.class)
    public interface CalculatePremiumFragmentSubcomponent extends AndroidInjector<CalculatePremiumFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<CalculatePremiumFragment> {}
    }
}

/*
 * Registers a Dagger subcomponent that injects LeadHomeFragment with the bindings of
 * LeadHomeFragmentModule. The subcomponent's builder is placed in the multibound map of fragment
 * injector factories under the key LeadHomeFragment.class, so a fragment injector can look it up
 * by that fragment's class.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LeadHomeFragmentProvider_ProvideLeadHomeFragment.LeadHomeFragmentSubcomponent.class)
public abstract class LeadHomeFragmentProvider_ProvideLeadHomeFragment {

    @Binds
    @IntoMap
    @FragmentKey(LeadHomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LeadHomeFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = { LeadHomeFragmentModule.class})
    public interface LeadHomeFragmentSubcomponent extends AndroidInjector<LeadHomeFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LeadHomeFragment> {

        }
    }

    private LeadHomeFragmentProvider_ProvideLeadHomeFragment() {}
}

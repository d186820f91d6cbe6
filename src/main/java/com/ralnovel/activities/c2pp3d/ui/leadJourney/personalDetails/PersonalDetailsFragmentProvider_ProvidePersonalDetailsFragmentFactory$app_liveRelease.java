/*
 * Registers a Dagger subcomponent that injects PersonalDetailsFragment, with PersonalDetailsModule
 * supplying its bindings. The subcomponent builder is bound into the multibound fragment injector
 * factory map under PersonalDetailsFragment.class. A fragment injector that looks up that class
 * key gets this builder and uses it to build the subcomponent for one fragment instance.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease.PersonalDetailsFragmentSubcomponent.class)
public abstract class PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease {

    @Binds
    @IntoMap
    @FragmentKey(PersonalDetailsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PersonalDetailsFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = { PersonalDetailsModule.class})
    public interface PersonalDetailsFragmentSubcomponent extends AndroidInjector<PersonalDetailsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalDetailsFragment> {

        }
    }

    /**
     * Private constructor, since the class only carries abstract binding declarations.
     */
    private PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease() {}
}

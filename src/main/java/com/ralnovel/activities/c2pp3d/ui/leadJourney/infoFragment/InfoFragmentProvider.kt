/*
 * Has Dagger generate an injector for InfoFragment that installs InfoFragmentModule, so the
 * fragment receives its named factory.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class InfoFragmentProvider {

    @ContributesAndroidInjector(modules = [(InfoFragmentModule::class)])
    abstract fun provideInfoFragment(): InfoFragment
}

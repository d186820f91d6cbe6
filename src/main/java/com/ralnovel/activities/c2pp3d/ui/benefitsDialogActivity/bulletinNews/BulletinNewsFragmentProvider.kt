/*
 * Dagger module that generates an injector for BulletinNewsFragment, with
 * BulletinNewsFragmentModule installed in its subcomponent.
 */
package com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BulletinNewsFragmentProvider {
    @ContributesAndroidInjector(modules = [(BulletinNewsFragmentModule::class)])
    abstract fun provideBulletinNewsFragment(): BulletinNewsFragment
}

/*
 * Dagger module that provides a fresh, unscoped BulletinNewsViewModel.
 */
package com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews

import dagger.Module
import dagger.Provides

@Module
class BulletinNewsFragmentModule {
    @Provides
    fun provideBulletinNewsViewModel() = BulletinNewsViewModel()
}

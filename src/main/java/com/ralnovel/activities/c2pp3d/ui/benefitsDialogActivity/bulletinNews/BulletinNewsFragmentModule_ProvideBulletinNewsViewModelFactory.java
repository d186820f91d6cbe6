/*
 * Supplies BulletinNewsViewModel instances to the dependency graph by passing each get() call to
 * the module's provider method and rejecting a null result.
 */
package com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinNewsFragmentModule_ProvideBulletinNewsViewModelFactory implements Factory<BulletinNewsViewModel> {
  private final BulletinNewsFragmentModule module;

  public BulletinNewsFragmentModule_ProvideBulletinNewsViewModelFactory(
      BulletinNewsFragmentModule module) {
    this.module = module;
  }

  @Override
  public BulletinNewsViewModel get() {
    // This factory caches nothing; every get() calls the module method again.
    return proxyProvideBulletinNewsViewModel(module);
  }

  public static BulletinNewsFragmentModule_ProvideBulletinNewsViewModelFactory create(
      BulletinNewsFragmentModule module) {
    return new BulletinNewsFragmentModule_ProvideBulletinNewsViewModelFactory(module);
  }

  public static BulletinNewsViewModel proxyProvideBulletinNewsViewModel(
      BulletinNewsFragmentModule instance) {
    // A null from provideBulletinNewsViewModel fails here with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        instance.provideBulletinNewsViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Registers an injector for BulletinNewsFragment. The subcomponent builder is bound into the map
 * of fragment injector factories, keyed by the fragment class. The subcomponent built from it
 * installs BulletinNewsFragmentModule, so the fragment's injected fields draw on that module's
 * bindings.
 */
package com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BulletinNewsFragmentProvider_ProvideBulletinNewsFragment.BulletinNewsFragmentSubcomponent.class)
public abstract class BulletinNewsFragmentProvider_ProvideBulletinNewsFragment {
  /**
   * The class only holds binding declarations and is never instantiated.
   */
  private BulletinNewsFragmentProvider_ProvideBulletinNewsFragment() {}

  /**
   * Fragment injection looks up its injector factory under BulletinNewsFragment.class, so this key
   * must match the fragment's class exactly.
   */
  @Binds
  @IntoMap
  @FragmentKey(BulletinNewsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BulletinNewsFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = BulletinNewsFragmentModule.class
  )
  public interface BulletinNewsFragmentSubcomponent extends AndroidInjector<BulletinNewsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BulletinNewsFragment> {}
  }
}

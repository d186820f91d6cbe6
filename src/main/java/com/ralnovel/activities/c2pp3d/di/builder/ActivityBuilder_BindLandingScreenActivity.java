/*
 * Follows the same pattern for LandingScreenActivity. The subcomponent's Builder is bound into the
 * injector map keyed by activity class, and the subcomponent installs LandingActivityModule alone.
 * Its bindings are therefore visible only while that activity is being injected.
 */
package com.ralnovel.activities.c2pp3d.di.builder;

import android.app.Activity;

import com.ralnovel.activities.activities.landingScreen.LandingActivityModule;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Generated for ActivityBuilder.bindLandingScreenActivity: maps LandingScreenActivity.class to its subcomponent builder, so the
 * dispatching injector can inject it.
 */
@Module(subcomponents = ActivityBuilder_BindLandingScreenActivity.LandingScreenActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLandingScreenActivity {
  /**
   * Private constructor: the class holds only abstract bindings and is never instantiated.
   */
  private ActivityBuilder_BindLandingScreenActivity() {}

  /**
   * Adds the entry keyed by LandingScreenActivity.class. Dagger supplies the builder argument from
   * the subcomponent declared below.
   */
  @Binds
  @IntoMap
  @ActivityKey(LandingScreenActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LandingScreenActivitySubcomponent.Builder builder);

  /**
   * Unlike the lead-journey and FAQ subcomponents, this one installs no provider modules beside
   * the activity module.
   */
  @Subcomponent(modules = {LandingActivityModule.class})
  public interface LandingScreenActivitySubcomponent extends AndroidInjector<LandingScreenActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LandingScreenActivity> {}
  }
}

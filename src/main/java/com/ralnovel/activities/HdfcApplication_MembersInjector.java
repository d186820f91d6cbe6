/*
 * Writes HdfcApplication's injected field for Dagger: the component hands it a provider of the
 * dispatching injector, and injectMembers stores a Lazy over that provider on the application.
 */
package com.ralnovel.activities;

import android.app.Activity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Generated for HdfcApplication's injected field: sets activityDispatchingAndroidInjector (a Lazy), the injector
 * that HasActivityInjector hands to each activity. DoubleCheck.lazy builds the dispatching injector once, on first
 * use, and shares it.
 */
public final class HdfcApplication_MembersInjector implements MembersInjector<HdfcApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  public HdfcApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<HdfcApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    return new HdfcApplication_MembersInjector(activityDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(HdfcApplication instance) {
    // Each call wraps the provider in a new DoubleCheck, so injecting the same application twice
    // replaces its Lazy with a fresh one.
    injectActivityDispatchingAndroidInjector(
        instance, DoubleCheck.lazy(activityDispatchingAndroidInjectorProvider));
  }

  /**
   * Assigns the field directly, which is why that field in HdfcApplication is package-private
   * rather than private.
   */
  public static void injectActivityDispatchingAndroidInjector(
      HdfcApplication instance, Lazy<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }
}

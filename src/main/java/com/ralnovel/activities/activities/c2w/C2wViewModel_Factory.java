/*
 * get() builds a new C2wViewModel through its no-argument constructor on each call, and create()
 * always returns the single shared factory.
 */
package com.ralnovel.activities.activities.c2w;

import dagger.internal.Factory;

public final class C2wViewModel_Factory implements Factory<C2wViewModel> {
  private static final C2wViewModel_Factory INSTANCE = new C2wViewModel_Factory();

  @Override
  public C2wViewModel get() {
    return new C2wViewModel();
  }

  public static C2wViewModel_Factory create() {
    return INSTANCE;
  }
}

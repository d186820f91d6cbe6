/*
 * Supplies HomeViewModel instances through its no-argument constructor. One shared, stateless
 * factory serves every caller, and each get() returns a new view model.
 */
package com.ralnovel.activities.c2pp3d.ui.home;

import dagger.internal.Factory;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private static final HomeViewModel_Factory INSTANCE = new HomeViewModel_Factory();

  @Override
  public HomeViewModel get() {
    return new HomeViewModel();
  }

  public static HomeViewModel_Factory create() {
    return INSTANCE;
  }
}

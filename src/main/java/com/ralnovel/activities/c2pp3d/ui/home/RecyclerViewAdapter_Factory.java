/*
 * Builds a RecyclerViewAdapter from three injected Providers: a DataPoint list, an Integer type
 * and a Boolean dark-icon flag. The Providers are stored unresolved at construction and are
 * queried only inside get(). Each adapter therefore receives whatever values the bindings yield at
 * that moment.
 */
package com.ralnovel.activities.c2pp3d.ui.home;

import com.ralnovel.activities.c2pp3d.model.DataPoint;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  private final Provider<List<DataPoint>> planInfoPointsProvider;

  private final Provider<Integer> typeProvider;

  private final Provider<Boolean> showDarkIconProvider;

  public RecyclerViewAdapter_Factory(
      Provider<List<DataPoint>> planInfoPointsProvider,
      Provider<Integer> typeProvider,
      Provider<Boolean> showDarkIconProvider) {
    this.planInfoPointsProvider = planInfoPointsProvider;
    this.typeProvider = typeProvider;
    this.showDarkIconProvider = showDarkIconProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Each call makes a new adapter and caches nothing. Two get() calls give two adapters, and
    // each one triggers its own fetch from all three Providers, in constructor-argument order.
    return new RecyclerViewAdapter(
        planInfoPointsProvider.get(), typeProvider.get(), showDarkIconProvider.get());
  }

  public static RecyclerViewAdapter_Factory create(
      Provider<List<DataPoint>> planInfoPointsProvider,
      Provider<Integer> typeProvider,
      Provider<Boolean> showDarkIconProvider) {
    return new RecyclerViewAdapter_Factory(
        planInfoPointsProvider, typeProvider, showDarkIconProvider);
  }
}

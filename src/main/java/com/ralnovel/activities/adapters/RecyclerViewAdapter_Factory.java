/*
 * Dagger Factory that builds a new RecyclerViewAdapter on each get() call. Every call pulls a
 * fresh list of FeatureContent from the supplied provider, so neither the list nor the adapter is
 * cached between calls.
 */
package com.ralnovel.activities.adapters;

import com.ralnovel.activities.models.homeAndCategory.FeatureContent;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  private final Provider<ArrayList<FeatureContent>> planInfoPointsProvider;

  public RecyclerViewAdapter_Factory(Provider<ArrayList<FeatureContent>> planInfoPointsProvider) {
    this.planInfoPointsProvider = planInfoPointsProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    return new RecyclerViewAdapter(planInfoPointsProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static RecyclerViewAdapter_Factory create(Provider<ArrayList<FeatureContent>> planInfoPointsProvider) {
    return new RecyclerViewAdapter_Factory(planInfoPointsProvider);
  }
}

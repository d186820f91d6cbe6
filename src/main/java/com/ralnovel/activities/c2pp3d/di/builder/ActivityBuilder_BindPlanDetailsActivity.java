/*
 * Registers PlanDetailsActivity with the map-based Android injector. The abstract method puts the
 * subcomponent's builder into the map of injector factories, keyed by activity class. Each time a
 * PlanDetailsActivity is injected, the subcomponent installs the plan details and plan option
 * modules.
 */
package com.ralnovel.activities.c2pp3d.di.builder;

import android.app.Activity;

import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivity;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivityModule;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Generated for ActivityBuilder.bindPlanDetailsActivity: maps PlanDetailsActivity.class to its subcomponent builder, so the
 * dispatching injector can inject it.
 */
@Module(subcomponents = ActivityBuilder_BindPlanDetailsActivity.PlanDetailsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPlanDetailsActivity {
  private ActivityBuilder_BindPlanDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PlanDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PlanDetailsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {PlanDetailsActivityModule.class, PlanOptionProvider.class})
  public interface PlanDetailsActivitySubcomponent extends AndroidInjector<PlanDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlanDetailsActivity> {}
  }
}

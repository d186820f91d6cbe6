/*
 * Declares a Dagger subcomponent for DialogActivity and binds its Builder into the map of injector
 * factories keyed by activity class. When DialogActivity asks to be injected, the dispatching
 * injector looks up this key and builds the subcomponent with the activity as its seed. It then
 * injects the activity using the bindings of DialogModule and FaqFragmentProvider.
 */
package com.ralnovel.activities.c2pp3d.di.builder;

import android.app.Activity;

import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity;
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Generated for ActivityBuilder.bindFaqDialogActivity: maps DialogActivity.class to its subcomponent builder, so the
 * dispatching injector can inject it.
 */
@Module(subcomponents = ActivityBuilder_BindFaqDialogActivity.DialogActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFaqDialogActivity {
  /**
   * Private constructor: the class holds only abstract bindings and is never instantiated.
   */
  private ActivityBuilder_BindFaqDialogActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DialogActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DialogActivitySubcomponent.Builder builder);

  /**
   * These two modules are installed only in this subcomponent, so their bindings are visible only
   * while a DialogActivity is being injected.
   */
  @Subcomponent(modules = {DialogModule.class, FaqFragmentProvider.class})
  public interface DialogActivitySubcomponent extends AndroidInjector<DialogActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogActivity> {}
  }
}

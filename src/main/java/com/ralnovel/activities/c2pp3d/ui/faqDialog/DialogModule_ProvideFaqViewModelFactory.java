/*
 * Supplies DialogViewModel instances by calling DialogModule.provideFaqViewModel. Nothing is
 * cached, so each get call runs the module method again.
 */
package com.ralnovel.activities.c2pp3d.ui.faqDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogModule_ProvideFaqViewModelFactory implements Factory<DialogViewModel> {
  private final DialogModule module;

  public DialogModule_ProvideFaqViewModelFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public DialogViewModel get() {
    return proxyProvideFaqViewModel(module);
  }

  public static DialogModule_ProvideFaqViewModelFactory create(DialogModule module) {
    return new DialogModule_ProvideFaqViewModelFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module method returns
   * null.
   */
  public static DialogViewModel proxyProvideFaqViewModel(DialogModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFaqViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies PaymentPrefs to the dependency graph: get() routes through the static helper to the
 * PrefsModule given at construction, and each call asks the module again.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.PaymentPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvidePaymentPrefsFactory implements Factory<PaymentPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvidePaymentPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public PaymentPrefs get() {
    return providePaymentPrefs(module);
  }

  public static PrefsModule_ProvidePaymentPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvidePaymentPrefsFactory(module);
  }

  /**
   * A null return from the module is never forwarded: checkNotNull throws a NullPointerException
   * with this message, failing where the value is made.
   */
  public static PaymentPrefs providePaymentPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.providePaymentPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

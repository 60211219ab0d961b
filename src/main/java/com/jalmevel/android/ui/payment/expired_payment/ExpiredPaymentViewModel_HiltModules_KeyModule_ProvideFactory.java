/*
 * Supplies the String key under which ExpiredPaymentViewModel is entered in Hilt's view model key
 * set. The qualifier on the class selects that set. The value itself comes from
 * ExpiredPaymentViewModel_HiltModules.KeyModule.provide, and a null result is rejected. create
 * always returns the same shared factory, since the factory has no state.
 */
package com.jalmevel.android.ui.payment.expired_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier names HiltViewModelMap.KeySet, so this String joins that set rather than
 * satisfying a plain String binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExpiredPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * No providers are needed, so one shared instance held by InstanceHolder serves every caller.
   */
  public static ExpiredPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(ExpiredPaymentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first initialised, that is, on the
   * first create() call.
   */
  public static final class InstanceHolder {
    private static final ExpiredPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpiredPaymentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

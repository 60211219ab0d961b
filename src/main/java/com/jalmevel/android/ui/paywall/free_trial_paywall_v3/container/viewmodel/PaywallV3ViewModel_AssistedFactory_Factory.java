/*
 * Supplies PaywallV3ViewModel_AssistedFactory objects to Dagger. create() always returns the one
 * shared instance held in InstanceHolder, while get() and newInstance() each build a new assisted
 * factory, which takes no dependencies.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallV3ViewModel_AssistedFactory_Factory implements Factory<PaywallV3ViewModel_AssistedFactory> {
  @Override
  public PaywallV3ViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PaywallV3ViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaywallV3ViewModel_AssistedFactory newInstance() {
    return new PaywallV3ViewModel_AssistedFactory();
  }

  // The JVM initialises its static field once, on first access from create(), so no shared
  // instance exists until a caller asks for one.
  public static final class InstanceHolder {
    private static final PaywallV3ViewModel_AssistedFactory_Factory INSTANCE = new PaywallV3ViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }
  }
}

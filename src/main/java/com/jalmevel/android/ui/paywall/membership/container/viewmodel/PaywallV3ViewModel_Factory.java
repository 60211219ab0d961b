/*
 * Dagger factory for PaywallV3ViewModel, which has no dependencies. create returns one shared
 * factory held in InstanceHolder, while get and newInstance build a new view model on each call.
 */
package com.jalmevel.android.ui.paywall.membership.container.viewmodel;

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
public final class PaywallV3ViewModel_Factory implements Factory<PaywallV3ViewModel> {
  @Override
  public PaywallV3ViewModel get() {
    return newInstance();
  }

  public static PaywallV3ViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaywallV3ViewModel newInstance() {
    return new PaywallV3ViewModel();
  }

  // Holder idiom: INSTANCE is created when this class is first loaded, which the JVM does lazily
  // and only once.
  public static final class InstanceHolder {
    private static final PaywallV3ViewModel_Factory INSTANCE = new PaywallV3ViewModel_Factory();

    private InstanceHolder() {
    }
  }
}

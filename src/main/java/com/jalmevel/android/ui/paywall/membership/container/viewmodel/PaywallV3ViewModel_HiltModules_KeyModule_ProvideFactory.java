/*
 * Provides the String key that marks PaywallV3ViewModel in Hilt's view model key set, as the
 * KeySet qualifier metadata shows. provide reads the key from KeyModule, and create returns one
 * shared factory.
 */
package com.jalmevel.android.ui.paywall.membership.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallV3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaywallV3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws a NullPointerException if KeyModule returns null, since a
  // provides method may not yield null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaywallV3ViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PaywallV3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallV3ViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Supplies the string key under which the discounted paywall view model is recorded in Hilt's
 * view-model key set, as the qualifier metadata names. A single shared instance sits in a lazily
 * loaded holder class, and get() just delegates to the static provide().
 */
package com.jalmevel.android.ui.paywall.membership.discount.viewmodel;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiscountedPaywallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscountedPaywallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the key module returns null, this fails at once with a NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(DiscountedPaywallViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final DiscountedPaywallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscountedPaywallViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

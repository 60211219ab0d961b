/*
 * Supplies, as a String, the key under which PaymentMethodPickerViewModel is entered in Hilt's
 * view model key set. get() and the static provide() both read KeyModule.provide(), and a null
 * result makes the call throw. create returns one shared factory instance kept in a nested holder
 * class.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel;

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
public final class PaymentMethodPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentMethodPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentMethodPickerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this instance lazily and once, when InstanceHolder is first touched through
     * create.
     */
    private static final PaymentMethodPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Supplies ManagePaymentMethodsActivityViewModel_AssistedFactory objects to Dagger through its
 * Factory interface. create hands back one shared instance of this Factory, held in a nested
 * holder class. get and newInstance build a new assisted factory on every call, which works
 * because the assisted factory takes no dependencies.
 */
package com.jalmevel.android.ui.payment.manage.container.viewmodel;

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
public final class ManagePaymentMethodsActivityViewModel_AssistedFactory_Factory implements Factory<ManagePaymentMethodsActivityViewModel_AssistedFactory> {
  @Override
  public ManagePaymentMethodsActivityViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ManagePaymentMethodsActivityViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManagePaymentMethodsActivityViewModel_AssistedFactory newInstance() {
    return new ManagePaymentMethodsActivityViewModel_AssistedFactory();
  }

  // The JVM initializes this nested class only on first access to INSTANCE, so the shared Factory
  // is built lazily and thread-safely without any locking here.
  public static final class InstanceHolder {
    private static final ManagePaymentMethodsActivityViewModel_AssistedFactory_Factory INSTANCE = new ManagePaymentMethodsActivityViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }
  }
}

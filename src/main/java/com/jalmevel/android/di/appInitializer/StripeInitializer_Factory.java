/*
 * Produces StripeInitializer objects for Dagger, constructing a new one with no arguments each
 * time get() or newInstance() is called.
 */
package com.jalmevel.android.di.appInitializer;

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
public final class StripeInitializer_Factory implements Factory<StripeInitializer> {
  @Override
  public StripeInitializer get() {
    return newInstance();
  }

  public static StripeInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StripeInitializer newInstance() {
    return new StripeInitializer();
  }

  // The factory itself has no fields, so one copy is kept here and handed out by every create()
  // call.
  public static final class InstanceHolder {
    private static final StripeInitializer_Factory INSTANCE = new StripeInitializer_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies FrescoInitializer to Dagger through the Factory interface. create always returns one
 * shared factory, and get builds a fresh FrescoInitializer on every call through newInstance.
 */
package com.jalmevel.android.di.appInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FrescoInitializer_Factory implements Factory<FrescoInitializer> {
  @Override
  public FrescoInitializer get() {
    return newInstance();
  }

  public static FrescoInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrescoInitializer newInstance() {
    return new FrescoInitializer();
  }

  /**
   * This holder class delays building the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final FrescoInitializer_Factory INSTANCE = new FrescoInitializer_Factory();

    private InstanceHolder() {}
  }
}

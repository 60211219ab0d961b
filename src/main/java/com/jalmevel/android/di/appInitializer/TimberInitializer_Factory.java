/*
 * Dagger factory for TimberInitializer: create() returns one shared factory, and its get()
 * delegates to newInstance(), building a separate no-argument initializer on each call.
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
public final class TimberInitializer_Factory implements Factory<TimberInitializer> {
  @Override
  public TimberInitializer get() {
    return newInstance();
  }

  public static TimberInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimberInitializer newInstance() {
    return new TimberInitializer();
  }

  // INSTANCE is initialized by the JVM the first time create() reads it, and is never replaced.
  public static final class InstanceHolder {
    private static final TimberInitializer_Factory INSTANCE = new TimberInitializer_Factory();

    private InstanceHolder() {}
  }
}

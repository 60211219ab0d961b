/*
 * Lets Dagger create CalligraphyInitializer instances; the initializer takes no arguments, so
 * get() simply calls newInstance(), producing a new object per call.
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
public final class CalligraphyInitializer_Factory implements Factory<CalligraphyInitializer> {
  @Override
  public CalligraphyInitializer get() {
    return newInstance();
  }

  public static CalligraphyInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalligraphyInitializer newInstance() {
    return new CalligraphyInitializer();
  }

  // Keeps the one factory create() returns; the JVM initializes it on the first call to create().
  public static final class InstanceHolder {
    private static final CalligraphyInitializer_Factory INSTANCE = new CalligraphyInitializer_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies FacebookInitalizer instances to Dagger, each built with no arguments whenever get() or
 * newInstance() is called.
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
public final class FacebookInitalizer_Factory implements Factory<FacebookInitalizer> {
  @Override
  public FacebookInitalizer get() {
    return newInstance();
  }

  public static FacebookInitalizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacebookInitalizer newInstance() {
    return new FacebookInitalizer();
  }

  // Holds the shared factory returned by create(); the JVM initializes it lazily, the first time
  // create() runs, and only once.
  public static final class InstanceHolder {
    private static final FacebookInitalizer_Factory INSTANCE = new FacebookInitalizer_Factory();

    private InstanceHolder() {}
  }
}

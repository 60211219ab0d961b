/*
 * Lets Dagger obtain RxJavaDebugInitializer instances; each get() call builds a new one through
 * newInstance(), which takes no arguments.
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
public final class RxJavaDebugInitializer_Factory implements Factory<RxJavaDebugInitializer> {
  @Override
  public RxJavaDebugInitializer get() {
    return newInstance();
  }

  public static RxJavaDebugInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxJavaDebugInitializer newInstance() {
    return new RxJavaDebugInitializer();
  }

  // Lazy singleton holder: the JVM builds INSTANCE once, when create() first accesses it, and
  // create() returns that same factory thereafter.
  public static final class InstanceHolder {
    private static final RxJavaDebugInitializer_Factory INSTANCE = new RxJavaDebugInitializer_Factory();

    private InstanceHolder() {}
  }
}

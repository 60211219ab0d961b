/*
 * Provides BranchIoInitializer to Dagger through a stateless factory: create() hands out one
 * shared instance, and get() makes a new initializer each time.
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
public final class BranchIoInitializer_Factory implements Factory<BranchIoInitializer> {
  @Override
  public BranchIoInitializer get() {
    return newInstance();
  }

  public static BranchIoInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BranchIoInitializer newInstance() {
    return new BranchIoInitializer();
  }

  // Static holder whose INSTANCE is initialized once, on first use, when the JVM initializes this
  // class.
  public static final class InstanceHolder {
    private static final BranchIoInitializer_Factory INSTANCE = new BranchIoInitializer_Factory();

    private InstanceHolder() {}
  }
}

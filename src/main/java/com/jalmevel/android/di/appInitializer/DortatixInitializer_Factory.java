/*
 * Provides DortatixInitializer to Dagger: get() and newInstance() each construct a new
 * initializer, which takes no constructor arguments.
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
public final class DortatixInitializer_Factory implements Factory<DortatixInitializer> {
  @Override
  public DortatixInitializer get() {
    return newInstance();
  }

  public static DortatixInitializer_Factory create() {
    // Returns the one factory kept in InstanceHolder; it has no fields, so sharing it across
    // requests changes nothing.
    return InstanceHolder.INSTANCE;
  }

  public static DortatixInitializer newInstance() {
    return new DortatixInitializer();
  }

  public static final class InstanceHolder {
    private static final DortatixInitializer_Factory INSTANCE = new DortatixInitializer_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies GooglePlacesInitializer objects to Dagger; they take no constructor arguments, so get()
 * just forwards to newInstance() and returns a fresh initializer each time.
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
public final class GooglePlacesInitializer_Factory implements Factory<GooglePlacesInitializer> {
  @Override
  public GooglePlacesInitializer get() {
    return newInstance();
  }

  public static GooglePlacesInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePlacesInitializer newInstance() {
    return new GooglePlacesInitializer();
  }

  // Holds the single factory that create() returns, made by the JVM once, on first access to this
  // class.
  public static final class InstanceHolder {
    private static final GooglePlacesInitializer_Factory INSTANCE = new GooglePlacesInitializer_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Dagger factory for CountryDataManagerInitializer: it holds no state, so a single instance from
 * create() serves every request, while each get() builds a separate initializer with no arguments.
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
public final class CountryDataManagerInitializer_Factory implements Factory<CountryDataManagerInitializer> {
  @Override
  public CountryDataManagerInitializer get() {
    return newInstance();
  }

  public static CountryDataManagerInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryDataManagerInitializer newInstance() {
    return new CountryDataManagerInitializer();
  }

  // Holder whose INSTANCE is constructed once, when create() first reads it, and the JVM ensures
  // only one is ever made.
  public static final class InstanceHolder {
    private static final CountryDataManagerInitializer_Factory INSTANCE = new CountryDataManagerInitializer_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Gives Dagger a factory for AmplitudeInitializer: create() returns a single shared factory, and
 * each get() call builds a new initializer through newInstance().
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
public final class AmplitudeInitializer_Factory implements Factory<AmplitudeInitializer> {
  @Override
  public AmplitudeInitializer get() {
    return newInstance();
  }

  public static AmplitudeInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmplitudeInitializer newInstance() {
    return new AmplitudeInitializer();
  }

  // Lazily initialized holder: INSTANCE is created once, when create() first touches this class,
  // and reused afterwards.
  public static final class InstanceHolder {
    private static final AmplitudeInitializer_Factory INSTANCE = new AmplitudeInitializer_Factory();

    private InstanceHolder() {}
  }
}

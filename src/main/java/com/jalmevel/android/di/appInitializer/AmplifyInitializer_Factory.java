/*
 * Supplies AmplifyInitializer objects to Dagger; get() and the static newInstance() both construct
 * a fresh one on every call, with no dependencies.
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
public final class AmplifyInitializer_Factory implements Factory<AmplifyInitializer> {
  @Override
  public AmplifyInitializer get() {
    return newInstance();
  }

  public static AmplifyInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmplifyInitializer newInstance() {
    return new AmplifyInitializer();
  }

  // Holds the one shared factory that create() returns; the JVM builds it on first access to this
  // class.
  public static final class InstanceHolder {
    private static final AmplifyInitializer_Factory INSTANCE = new AmplifyInitializer_Factory();

    private InstanceHolder() {}
  }
}

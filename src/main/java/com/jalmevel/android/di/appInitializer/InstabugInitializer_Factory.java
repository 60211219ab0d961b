/*
 * Dagger factory for InstabugInitializer, which has a no-argument constructor; get() and
 * newInstance() both return a new object on every call.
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
public final class InstabugInitializer_Factory implements Factory<InstabugInitializer> {
  @Override
  public InstabugInitializer get() {
    return newInstance();
  }

  public static InstabugInitializer_Factory create() {
    // Hands back the shared, stateless factory kept in InstanceHolder, created lazily the first
    // time this method runs.
    return InstanceHolder.INSTANCE;
  }

  public static InstabugInitializer newInstance() {
    return new InstabugInitializer();
  }

  public static final class InstanceHolder {
    private static final InstabugInitializer_Factory INSTANCE = new InstabugInitializer_Factory();

    private InstanceHolder() {}
  }
}

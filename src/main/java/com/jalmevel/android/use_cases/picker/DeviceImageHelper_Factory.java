/*
 * Builds a DeviceImageHelper from an Android Context through Dagger's Factory interface. create
 * only wraps the Context provider, and each get call asks that provider for a Context and passes
 * it to newInstance, which constructs a fresh helper.
 */
package com.jalmevel.android.use_cases.picker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceImageHelper_Factory implements Factory<DeviceImageHelper> {
  private final Provider<Context> contextProvider;

  public DeviceImageHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceImageHelper get() {
    // The Context is fetched at this call, not at construction, so the factory can exist before
    // any Context is available.
    return newInstance(contextProvider.get());
  }

  public static DeviceImageHelper_Factory create(Provider<Context> contextProvider) {
    return new DeviceImageHelper_Factory(contextProvider);
  }

  public static DeviceImageHelper newInstance(Context context) {
    return new DeviceImageHelper(context);
  }
}

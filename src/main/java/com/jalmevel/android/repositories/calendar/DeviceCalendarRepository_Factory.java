/*
 * Builds DeviceCalendarRepository objects for Dagger from a provider of the application Context.
 * get() resolves the Context and hands it to newInstance, which calls the constructor directly,
 * while create only wraps the provider. The factory keeps no repository itself, so each get()
 * yields a new one unless the component caches it under the Singleton scope.
 */
package com.jalmevel.android.repositories.calendar;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceCalendarRepository_Factory implements Factory<DeviceCalendarRepository> {
  private final Provider<Context> contextProvider;

  public DeviceCalendarRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceCalendarRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceCalendarRepository_Factory create(Provider<Context> contextProvider) {
    return new DeviceCalendarRepository_Factory(contextProvider);
  }

  public static DeviceCalendarRepository newInstance(Context context) {
    return new DeviceCalendarRepository(context);
  }
}

/*
 * Dagger factory for ChristmasListPreference, which needs only a Context; the QualifierMetadata
 * records that this Context is the Hilt ApplicationContext binding, not an activity or other
 * context.
 */
package com.jalmevel.android.prefs;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChristmasListPreference_Factory implements Factory<ChristmasListPreference> {
  private final Provider<Context> contextProvider;

  public ChristmasListPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChristmasListPreference get() {
    // Each call fetches the Context from the provider and constructs a new ChristmasListPreference
    // through newInstance(), keeping no cached instance between calls.
    return newInstance(contextProvider.get());
  }

  public static ChristmasListPreference_Factory create(Provider<Context> contextProvider) {
    return new ChristmasListPreference_Factory(contextProvider);
  }

  public static ChristmasListPreference newInstance(Context context) {
    return new ChristmasListPreference(context);
  }
}

/*
 * Dagger factory for EventReminderPrefs; its one input is a Context that the QualifierMetadata
 * ties to Hilt's ApplicationContext qualifier, and no scope is recorded.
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
public final class EventReminderPrefs_Factory implements Factory<EventReminderPrefs> {
  private final Provider<Context> contextProvider;

  public EventReminderPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventReminderPrefs get() {
    // Fetches the Context from the provider on each call and builds a new EventReminderPrefs, with
    // no instance kept between calls; newInstance() does the same for a caller that already holds
    // a Context.
    return newInstance(contextProvider.get());
  }

  public static EventReminderPrefs_Factory create(Provider<Context> contextProvider) {
    return new EventReminderPrefs_Factory(contextProvider);
  }

  public static EventReminderPrefs newInstance(Context context) {
    return new EventReminderPrefs(context);
  }
}

/*
 * Provides the string key under which EventsCalendarViewModel enters Hilt's view-model key set, as
 * marked by the KeySet qualifier on the class. The factory has no state, so create() returns the
 * single InstanceHolder instance, and get() simply delegates to provide().
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EventsCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventsCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returns null, this throws, so the view-model key is never null when
    // it enters the key set.
    return Preconditions.checkNotNullFromProvides(EventsCalendarViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final EventsCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsCalendarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Provides the string key under which EventsCalendarActivityViewModel enters Hilt's view-model key
 * set, as marked by the HiltViewModelMap.KeySet qualifier on the class. The factory has no state,
 * so create() always returns the one instance held in InstanceHolder.
 */
package com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EventsCalendarActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventsCalendarActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so a missing key fails
    // here instead of later during view-model lookup.
    return Preconditions.checkNotNullFromProvides(EventsCalendarActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final EventsCalendarActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsCalendarActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

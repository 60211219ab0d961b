/*
 * Supplies EventsCalendarCoordinator objects to Dagger through a stateless factory. create hands
 * back one shared factory, and each get call goes through newInstance, which builds a new
 * coordinator that needs no dependencies.
 */
package com.jalmevel.android.ui.address_book.events_calendar.navigation;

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
public final class EventsCalendarCoordinator_Factory implements Factory<EventsCalendarCoordinator> {
  @Override
  public EventsCalendarCoordinator get() {
    return newInstance();
  }

  public static EventsCalendarCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsCalendarCoordinator newInstance() {
    return new EventsCalendarCoordinator();
  }

  // The holder keeps the shared factory. The JVM initializes it on first access to INSTANCE, so
  // create needs no locking.
  public static final class InstanceHolder {
    private static final EventsCalendarCoordinator_Factory INSTANCE = new EventsCalendarCoordinator_Factory();

    private InstanceHolder() {
    }
  }
}

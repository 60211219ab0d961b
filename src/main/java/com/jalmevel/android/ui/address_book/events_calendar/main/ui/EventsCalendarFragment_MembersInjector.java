/*
 * Implements Dagger's MembersInjector for EventsCalendarFragment as a no-op. Each create call
 * returns a new injector object.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An EventsCalendarFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsCalendarFragment_MembersInjector implements MembersInjector<EventsCalendarFragment> {
  public EventsCalendarFragment_MembersInjector() {
  }

  public static MembersInjector<EventsCalendarFragment> create() {
    return new EventsCalendarFragment_MembersInjector();
  }

  // The argument is neither read nor checked, so a null instance goes through without error.
  @Override
  public void injectMembers(EventsCalendarFragment instance) {
  }
}

/*
 * Dagger members injector for EventRemindersCreateCustomEvent; create builds it and injectMembers
 * does no work on the instance it receives.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An EventRemindersCreateCustomEvent has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRemindersCreateCustomEvent_MembersInjector implements MembersInjector<EventRemindersCreateCustomEvent> {
  public EventRemindersCreateCustomEvent_MembersInjector() {
  }

  // A new object comes back from each call, and because the injector has no fields, the copies are
  // interchangeable.
  public static MembersInjector<EventRemindersCreateCustomEvent> create() {
    return new EventRemindersCreateCustomEvent_MembersInjector();
  }

  // With an empty body the instance is left as it came in, and null is accepted too.
  @Override
  public void injectMembers(EventRemindersCreateCustomEvent instance) {
  }
}

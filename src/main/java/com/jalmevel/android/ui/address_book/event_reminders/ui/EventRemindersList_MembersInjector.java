/*
 * Dagger members injector for EventRemindersList, built by create, whose injectMembers leaves the
 * list unchanged.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An EventRemindersList has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRemindersList_MembersInjector implements MembersInjector<EventRemindersList> {
  public EventRemindersList_MembersInjector() {
  }

  // Makes another stateless injector on every call instead of reusing one.
  public static MembersInjector<EventRemindersList> create() {
    return new EventRemindersList_MembersInjector();
  }

  // Does nothing, so the instance stays as given and a null one causes no error.
  @Override
  public void injectMembers(EventRemindersList instance) {
  }
}

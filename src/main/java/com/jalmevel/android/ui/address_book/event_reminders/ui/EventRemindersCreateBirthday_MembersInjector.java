/*
 * Dagger members injector for EventRemindersCreateBirthday, obtained from create, whose
 * injectMembers returns at once without altering the instance.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An EventRemindersCreateBirthday has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRemindersCreateBirthday_MembersInjector implements MembersInjector<EventRemindersCreateBirthday> {
  public EventRemindersCreateBirthday_MembersInjector() {
  }

  // No caching: every call yields a separate injector, each without state.
  public static MembersInjector<EventRemindersCreateBirthday> create() {
    return new EventRemindersCreateBirthday_MembersInjector();
  }

  // The argument is never dereferenced, so passing null is harmless and the call has no effect.
  @Override
  public void injectMembers(EventRemindersCreateBirthday instance) {
  }
}

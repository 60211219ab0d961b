/*
 * Dagger members injector for EventRemindersCreateAnniversary; create supplies it and
 * injectMembers is a no-op on the given instance.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An EventRemindersCreateAnniversary has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRemindersCreateAnniversary_MembersInjector implements MembersInjector<EventRemindersCreateAnniversary> {
  public EventRemindersCreateAnniversary_MembersInjector() {
  }

  // Each call allocates another injector, and since the class keeps no fields, which copy is used
  // does not matter.
  public static MembersInjector<EventRemindersCreateAnniversary> create() {
    return new EventRemindersCreateAnniversary_MembersInjector();
  }

  // Empty body: the instance stays untouched and a null one passes without error.
  @Override
  public void injectMembers(EventRemindersCreateAnniversary instance) {
  }
}

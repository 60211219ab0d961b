/*
 * Supplies EventsCalendarStringFormatter instances, which need no dependencies, so create()
 * returns one shared factory from InstanceHolder instead of allocating a new one. Each get() still
 * builds a fresh formatter through newInstance().
 */
package com.jalmevel.android.ui.address_book.events_calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsCalendarStringFormatter_Factory implements Factory<EventsCalendarStringFormatter> {
  @Override
  public EventsCalendarStringFormatter get() {
    return newInstance();
  }

  public static EventsCalendarStringFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsCalendarStringFormatter newInstance() {
    return new EventsCalendarStringFormatter();
  }

  /**
   * The holder idiom lets the JVM initialize INSTANCE lazily and only once, the first time
   * create() touches this class.
   */
  public static final class InstanceHolder {
    private static final EventsCalendarStringFormatter_Factory INSTANCE = new EventsCalendarStringFormatter_Factory();

    private InstanceHolder() {}
  }
}

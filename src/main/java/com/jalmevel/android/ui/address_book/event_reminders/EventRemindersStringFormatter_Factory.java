/*
 * Provides EventRemindersStringFormatter objects, which take no dependencies. The factory is
 * therefore one shared object held in InstanceHolder, and create returns that same object on every
 * call. Each get still builds a new formatter.
 */
package com.jalmevel.android.ui.address_book.event_reminders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventRemindersStringFormatter_Factory implements Factory<EventRemindersStringFormatter> {
  @Override
  public EventRemindersStringFormatter get() {
    return newInstance();
  }

  public static EventRemindersStringFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventRemindersStringFormatter newInstance() {
    return new EventRemindersStringFormatter();
  }

  /**
   * The nested holder delays creating the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final EventRemindersStringFormatter_Factory INSTANCE = new EventRemindersStringFormatter_Factory();

    private InstanceHolder() {}
  }
}

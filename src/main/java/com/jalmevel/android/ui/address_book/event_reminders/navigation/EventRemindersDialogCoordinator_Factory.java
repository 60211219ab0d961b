/*
 * Provides EventRemindersDialogCoordinator objects, which take no dependencies. create always
 * hands back the single factory kept in InstanceHolder. get and newInstance each construct a fresh
 * coordinator on every call.
 */
package com.jalmevel.android.ui.address_book.event_reminders.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventRemindersDialogCoordinator_Factory implements Factory<EventRemindersDialogCoordinator> {
  @Override
  public EventRemindersDialogCoordinator get() {
    return newInstance();
  }

  public static EventRemindersDialogCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventRemindersDialogCoordinator newInstance() {
    return new EventRemindersDialogCoordinator();
  }

  /**
   * The shared factory is built lazily when the holder class is first loaded, which happens on the
   * first create call.
   */
  public static final class InstanceHolder {
    private static final EventRemindersDialogCoordinator_Factory INSTANCE = new EventRemindersDialogCoordinator_Factory();

    private InstanceHolder() {}
  }
}

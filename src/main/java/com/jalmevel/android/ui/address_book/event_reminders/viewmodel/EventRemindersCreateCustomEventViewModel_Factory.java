/*
 * Builds EventRemindersCreateCustomEventViewModel, which takes no dependencies, so the factory
 * holds no providers and create() returns one shared instance. Even so, get() and newInstance()
 * construct a new view model on each call.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventRemindersCreateCustomEventViewModel_Factory implements Factory<EventRemindersCreateCustomEventViewModel> {
  @Override
  public EventRemindersCreateCustomEventViewModel get() {
    return newInstance();
  }

  public static EventRemindersCreateCustomEventViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventRemindersCreateCustomEventViewModel newInstance() {
    return new EventRemindersCreateCustomEventViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created once by the JVM when create() first loads InstanceHolder.
     */
    private static final EventRemindersCreateCustomEventViewModel_Factory INSTANCE = new EventRemindersCreateCustomEventViewModel_Factory();

    private InstanceHolder() {}
  }
}

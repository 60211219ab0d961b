/*
 * Supplies the string returned by the KeyModule of EventRemindersListViewModel_HiltModules, marked
 * with Hilt's view model key-set qualifier so it is collected into that set. All callers share one
 * factory instance, and get() calls provide() again on each request.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EventRemindersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventRemindersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when KeyModule.provide() returns null, keeping null out of the key set.
    return Preconditions.checkNotNullFromProvides(EventRemindersListViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates this once, on the first create() that touches InstanceHolder.
     */
    private static final EventRemindersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventRemindersListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

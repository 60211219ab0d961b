/*
 * Supplies EventsCalendarActivityViewModel_AssistedFactory objects through Dagger's Factory
 * interface. It keeps the interactor provider it was built with and hands that same provider to
 * every assisted factory it makes. The static create wraps a provider in this class, and
 * newInstance builds the assisted factory directly.
 */
package com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel;

import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsCalendarActivityViewModel_AssistedFactory_Factory implements Factory<EventsCalendarActivityViewModel_AssistedFactory> {
  private final Provider<EventsCalendarAnalyticsInteractor> interactorProvider;

  public EventsCalendarActivityViewModel_AssistedFactory_Factory(
      Provider<EventsCalendarAnalyticsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Returns a new assisted factory on every call; nothing is cached here.
   */
  @Override
  public EventsCalendarActivityViewModel_AssistedFactory get() {
    // Passes the provider itself and does not call get on it, so no interactor is resolved until
    // the assisted factory's create runs.
    return newInstance(interactorProvider);
  }

  public static EventsCalendarActivityViewModel_AssistedFactory_Factory create(
      Provider<EventsCalendarAnalyticsInteractor> interactorProvider) {
    return new EventsCalendarActivityViewModel_AssistedFactory_Factory(interactorProvider);
  }

  public static EventsCalendarActivityViewModel_AssistedFactory newInstance(
      Provider<EventsCalendarAnalyticsInteractor> interactorProvider) {
    return new EventsCalendarActivityViewModel_AssistedFactory(interactorProvider);
  }
}

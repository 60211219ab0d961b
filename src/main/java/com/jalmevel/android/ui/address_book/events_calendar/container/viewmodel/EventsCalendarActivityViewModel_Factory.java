/*
 * Constructs EventsCalendarActivityViewModel from a single EventsCalendarAnalyticsInteractor
 * dependency. get() pulls one interactor from the held provider and passes it to newInstance(),
 * which calls the constructor. create() only stores the provider, so nothing is resolved until
 * get() runs, and every get() returns a new view model.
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
public final class EventsCalendarActivityViewModel_Factory implements Factory<EventsCalendarActivityViewModel> {
  /**
   * This is queried once per get(); whether view models share an interactor depends on this
   * provider's scoping.
   */
  private final Provider<EventsCalendarAnalyticsInteractor> interactorProvider;

  public EventsCalendarActivityViewModel_Factory(
      Provider<EventsCalendarAnalyticsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EventsCalendarActivityViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static EventsCalendarActivityViewModel_Factory create(
      Provider<EventsCalendarAnalyticsInteractor> interactorProvider) {
    return new EventsCalendarActivityViewModel_Factory(interactorProvider);
  }

  public static EventsCalendarActivityViewModel newInstance(
      EventsCalendarAnalyticsInteractor interactor) {
    return new EventsCalendarActivityViewModel(interactor);
  }
}

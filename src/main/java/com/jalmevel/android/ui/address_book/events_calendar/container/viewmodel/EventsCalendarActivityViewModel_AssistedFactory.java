package com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel;

import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EventsCalendarActivityViewModel_AssistedFactory {
  private final Provider<EventsCalendarAnalyticsInteractor> interactor;

  @Inject
  public EventsCalendarActivityViewModel_AssistedFactory(
      Provider<EventsCalendarAnalyticsInteractor> interactor) {
    this.interactor = interactor;
  }

  public EventsCalendarActivityViewModel create(String source) {
    // Each call asks the provider for an interactor, so that binding's scope decides whether view
    // models share one. The view model no longer takes the source.
    return new EventsCalendarActivityViewModel(interactor.get());
  }
}

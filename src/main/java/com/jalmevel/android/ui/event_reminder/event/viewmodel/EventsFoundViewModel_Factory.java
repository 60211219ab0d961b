/*
 * Builds EventsFoundViewModel instances for dependency injection. It stores two providers and
 * resolves them only in get(). get() passes the calendar events use case and then the analytics
 * interactor to newInstance, which calls the constructor. create wraps the providers in a new
 * factory without caching anything.
 */
package com.jalmevel.android.ui.event_reminder.event.viewmodel;

import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.use_cases.event_reminders.GetDeviceCalendarEventsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsFoundViewModel_Factory implements Factory<EventsFoundViewModel> {
  // Held as providers so each get() fetches its dependencies when it is called rather than when
  // the factory is built.
  private final Provider<GetDeviceCalendarEventsUseCase> getDeviceCalendarEventsUseCaseProvider;

  private final Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

  public EventsFoundViewModel_Factory(
      Provider<GetDeviceCalendarEventsUseCase> getDeviceCalendarEventsUseCaseProvider,
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider) {
    this.getDeviceCalendarEventsUseCaseProvider = getDeviceCalendarEventsUseCaseProvider;
    this.eventRemindersAnalyticsInteractorProvider = eventRemindersAnalyticsInteractorProvider;
  }

  @Override
  public EventsFoundViewModel get() {
    // A new view model is built on each call; whether the dependencies are shared between calls is
    // up to the providers.
    return newInstance(getDeviceCalendarEventsUseCaseProvider.get(), eventRemindersAnalyticsInteractorProvider.get());
  }

  public static EventsFoundViewModel_Factory create(
      Provider<GetDeviceCalendarEventsUseCase> getDeviceCalendarEventsUseCaseProvider,
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider) {
    return new EventsFoundViewModel_Factory(getDeviceCalendarEventsUseCaseProvider, eventRemindersAnalyticsInteractorProvider);
  }

  // Can be called directly when both dependencies are already built, skipping the providers.
  public static EventsFoundViewModel newInstance(
      GetDeviceCalendarEventsUseCase getDeviceCalendarEventsUseCase,
      EventRemindersAnalyticsInteractor eventRemindersAnalyticsInteractor) {
    return new EventsFoundViewModel(getDeviceCalendarEventsUseCase, eventRemindersAnalyticsInteractor);
  }
}

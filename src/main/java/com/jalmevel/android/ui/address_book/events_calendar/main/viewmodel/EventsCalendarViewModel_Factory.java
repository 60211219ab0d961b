/*
 * Builds EventsCalendarViewModel from five dependencies, each held behind its own provider field.
 * get() asks every provider once, in constructor-argument order, and hands the results to
 * newInstance(), which calls the constructor. create() only stores the providers, so nothing is
 * resolved until get() runs, and each get() produces a new view model, while each dependency is
 * shared or fresh according to its own provider.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarStringFormatter;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsCalendarViewModel_Factory implements Factory<EventsCalendarViewModel> {
  private final Provider<EventsCalendarStringFormatter> formatterProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  private final Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider;

  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  private final Provider<EventsCalendarAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * All five providers are kept unchanged and are not touched here, so building the factory never
   * triggers any dependency creation.
   */
  public EventsCalendarViewModel_Factory(Provider<EventsCalendarStringFormatter> formatterProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<EventsCalendarAnalyticsInteractor> analyticsInteractorProvider) {
    this.formatterProvider = formatterProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.eventMarkAsDoneUseCaseProvider = eventMarkAsDoneUseCaseProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public EventsCalendarViewModel get() {
    // The providers are called left to right, so if an earlier one throws, the later ones are
    // never queried and no view model is built.
    return newInstance(formatterProvider.get(), addressRepositoryProvider.get(), eventMarkAsDoneUseCaseProvider.get(), getContentTagsUseCaseProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * This does the same as the constructor and exists as the static entry point, matching the
   * create() methods of the other factories.
   */
  public static EventsCalendarViewModel_Factory create(
      Provider<EventsCalendarStringFormatter> formatterProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<EventsCalendarAnalyticsInteractor> analyticsInteractorProvider) {
    return new EventsCalendarViewModel_Factory(formatterProvider, addressRepositoryProvider, eventMarkAsDoneUseCaseProvider, getContentTagsUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * The argument order must match the EventsCalendarViewModel constructor. All five types differ,
   * so swapping two of them fails at compile time instead of passing the wrong object.
   */
  public static EventsCalendarViewModel newInstance(EventsCalendarStringFormatter formatter,
      AddressRepositoryRefactored addressRepository,
      EventReminderMarkAsDoneUseCase eventMarkAsDoneUseCase,
      GetContentTagsUseCase getContentTagsUseCase, EventsCalendarAnalyticsInteractor analyticsInteractor) {
    return new EventsCalendarViewModel(formatter, addressRepository, eventMarkAsDoneUseCase, getContentTagsUseCase, analyticsInteractor);
  }
}

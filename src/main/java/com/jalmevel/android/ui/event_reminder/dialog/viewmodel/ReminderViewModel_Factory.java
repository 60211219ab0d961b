/*
 * Builds ReminderViewModel instances for dependency injection. It stores three providers and
 * resolves none of them until get() is called. get() asks each provider for its dependency and
 * passes them to newInstance in this order: analytics interactor, save use case, calendar import
 * matcher. newInstance then calls the constructor. create only wraps the providers in a new
 * factory, and newInstance can be called directly when the three dependencies are already at hand.
 */
package com.jalmevel.android.ui.event_reminder.dialog.viewmodel;

import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.use_cases.event_reminders.CalendarImportMatcher;
import com.jalmevel.android.use_cases.event_reminders.SaveContactAndEventReminderUseCase;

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
public final class ReminderViewModel_Factory implements Factory<ReminderViewModel> {
  // Kept as providers rather than values, so each get() call fetches its dependencies at that
  // moment instead of when the factory is built.
  private final Provider<EventRemindersAnalyticsInteractor> remindersAnalyticsInteractorProvider;

  private final Provider<SaveContactAndEventReminderUseCase> saveContactAndEventReminderUseCaseProvider;

  private final Provider<CalendarImportMatcher> calendarImportMatcherProvider;

  public ReminderViewModel_Factory(
      Provider<EventRemindersAnalyticsInteractor> remindersAnalyticsInteractorProvider,
      Provider<SaveContactAndEventReminderUseCase> saveContactAndEventReminderUseCaseProvider,
      Provider<CalendarImportMatcher> calendarImportMatcherProvider) {
    this.remindersAnalyticsInteractorProvider = remindersAnalyticsInteractorProvider;
    this.saveContactAndEventReminderUseCaseProvider = saveContactAndEventReminderUseCaseProvider;
    this.calendarImportMatcherProvider = calendarImportMatcherProvider;
  }

  @Override
  public ReminderViewModel get() {
    // Every call builds a new view model; whether the dependencies are shared between calls
    // depends on the providers.
    return newInstance(remindersAnalyticsInteractorProvider.get(), saveContactAndEventReminderUseCaseProvider.get(), calendarImportMatcherProvider.get());
  }

  // Caches nothing: each call returns a separate factory.
  public static ReminderViewModel_Factory create(
      Provider<EventRemindersAnalyticsInteractor> remindersAnalyticsInteractorProvider,
      Provider<SaveContactAndEventReminderUseCase> saveContactAndEventReminderUseCaseProvider,
      Provider<CalendarImportMatcher> calendarImportMatcherProvider) {
    return new ReminderViewModel_Factory(remindersAnalyticsInteractorProvider, saveContactAndEventReminderUseCaseProvider, calendarImportMatcherProvider);
  }

  public static ReminderViewModel newInstance(
      EventRemindersAnalyticsInteractor remindersAnalyticsInteractor,
      SaveContactAndEventReminderUseCase saveContactAndEventReminderUseCase,
      CalendarImportMatcher calendarImportMatcher) {
    return new ReminderViewModel(remindersAnalyticsInteractor, saveContactAndEventReminderUseCase, calendarImportMatcher);
  }
}

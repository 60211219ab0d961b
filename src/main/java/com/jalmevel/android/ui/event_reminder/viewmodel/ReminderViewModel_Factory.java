/*
 * Supplies ReminderViewModel instances by taking an analytics interactor and a
 * save-contact-and-reminder use case from two providers and passing them to the view model's
 * constructor. create() wraps the providers once, and each later get() asks both providers again
 * and returns a new view model.
 */
package com.jalmevel.android.ui.event_reminder.viewmodel;

import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.use_cases.event_reminders.SaveContactAndEventReminderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderViewModel_Factory implements Factory<ReminderViewModel> {
  private final Provider<EventRemindersAnalyticsInteractor> remindersAnalyticsInteractorProvider;

  private final Provider<SaveContactAndEventReminderUseCase> saveContactAndEventReminderUseCaseProvider;

  public ReminderViewModel_Factory(
      Provider<EventRemindersAnalyticsInteractor> remindersAnalyticsInteractorProvider,
      Provider<SaveContactAndEventReminderUseCase> saveContactAndEventReminderUseCaseProvider) {
    this.remindersAnalyticsInteractorProvider = remindersAnalyticsInteractorProvider;
    this.saveContactAndEventReminderUseCaseProvider = saveContactAndEventReminderUseCaseProvider;
  }

  @Override
  public ReminderViewModel get() {
    // One call yields one new ReminderViewModel; both providers are queried each time, the
    // analytics interactor first.
    return newInstance(remindersAnalyticsInteractorProvider.get(), saveContactAndEventReminderUseCaseProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() runs.
   */
  public static ReminderViewModel_Factory create(
      Provider<EventRemindersAnalyticsInteractor> remindersAnalyticsInteractorProvider,
      Provider<SaveContactAndEventReminderUseCase> saveContactAndEventReminderUseCaseProvider) {
    return new ReminderViewModel_Factory(remindersAnalyticsInteractorProvider, saveContactAndEventReminderUseCaseProvider);
  }

  /**
   * Parameter order mirrors the ReminderViewModel constructor; because the two types differ, a
   * mismatched order would not compile.
   */
  public static ReminderViewModel newInstance(EventRemindersAnalyticsInteractor remindersAnalyticsInteractor,
      SaveContactAndEventReminderUseCase saveContactAndEventReminderUseCase) {
    return new ReminderViewModel(remindersAnalyticsInteractor, saveContactAndEventReminderUseCase);
  }
}

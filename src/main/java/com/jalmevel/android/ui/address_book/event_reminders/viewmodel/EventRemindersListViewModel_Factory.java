/*
 * Builds EventRemindersListViewModel from providers of the reminders helper, the save-reminders
 * use case and the analytics interactor. create() stores the three providers once; every get()
 * asks each of them for a value and forwards the three through newInstance() to the constructor,
 * so each call produces a new view model while the dependencies' lifetimes are set by their own
 * providers.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel;

import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventRemindersListViewModel_Factory implements Factory<EventRemindersListViewModel> {
  /**
   * Read on each get(), not cached, so whether view models share one helper depends on the
   * provider's scoping.
   */
  private final Provider<EventRemindersHelper> eventRemindersHelperProvider;

  /**
   * Supplies the use case for saving reminders; like the other providers, it is asked again for
   * every new view model.
   */
  private final Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

  private final Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider;

  public EventRemindersListViewModel_Factory(
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider,
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider) {
    this.eventRemindersHelperProvider = eventRemindersHelperProvider;
    this.saveEventRemindersUseCaseProvider = saveEventRemindersUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public EventRemindersListViewModel get() {
    // Arguments go helper, use case, analytics interactor, the order the constructor declares them
    // in.
    return newInstance(eventRemindersHelperProvider.get(), saveEventRemindersUseCaseProvider.get(), analyticsInteractorProvider.get());
  }

  public static EventRemindersListViewModel_Factory create(
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider,
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider) {
    return new EventRemindersListViewModel_Factory(eventRemindersHelperProvider, saveEventRemindersUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * Direct construction path for callers that already hold the helper, use case and interactor and
   * need no providers.
   */
  public static EventRemindersListViewModel newInstance(EventRemindersHelper eventRemindersHelper,
      SaveEventRemindersUseCase saveEventRemindersUseCase,
      EventRemindersAnalyticsInteractor analyticsInteractor) {
    return new EventRemindersListViewModel(eventRemindersHelper, saveEventRemindersUseCase, analyticsInteractor);
  }
}

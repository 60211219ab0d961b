/*
 * Supplies EventReminderMarkAsDoneForOrderUseCase objects to Dagger. Each wraps an
 * EventReminderMarkAsDoneUseCase and a reminders helper fetched from stored providers. Its
 * dependency set matches that of ChristmasEventMarkAsDoneUseCase_Factory, with no repository
 * passed in directly.
 */
package com.jalmevel.android.use_cases.event_reminders;

import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;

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
public final class EventReminderMarkAsDoneForOrderUseCase_Factory implements Factory<EventReminderMarkAsDoneForOrderUseCase> {
  // Named markAsDoneUseCaseProvider here, while newInstance calls the same value
  // eventMarkAsDoneUseCase.
  private final Provider<EventReminderMarkAsDoneUseCase> markAsDoneUseCaseProvider;

  private final Provider<EventRemindersHelper> eventRemindersHelperProvider;

  public EventReminderMarkAsDoneForOrderUseCase_Factory(
      Provider<EventReminderMarkAsDoneUseCase> markAsDoneUseCaseProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider) {
    this.markAsDoneUseCaseProvider = markAsDoneUseCaseProvider;
    this.eventRemindersHelperProvider = eventRemindersHelperProvider;
  }

  @Override
  public EventReminderMarkAsDoneForOrderUseCase get() {
    // The providers are resolved left to right and then handed to newInstance, so each call
    // returns a new use case.
    return newInstance(markAsDoneUseCaseProvider.get(), eventRemindersHelperProvider.get());
  }

  public static EventReminderMarkAsDoneForOrderUseCase_Factory create(
      Provider<EventReminderMarkAsDoneUseCase> markAsDoneUseCaseProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider) {
    return new EventReminderMarkAsDoneForOrderUseCase_Factory(markAsDoneUseCaseProvider, eventRemindersHelperProvider);
  }

  // The parameter order must match the use case constructor: the mark-as-done use case, then the
  // helper.
  public static EventReminderMarkAsDoneForOrderUseCase newInstance(
      EventReminderMarkAsDoneUseCase eventMarkAsDoneUseCase,
      EventRemindersHelper eventRemindersHelper) {
    return new EventReminderMarkAsDoneForOrderUseCase(eventMarkAsDoneUseCase, eventRemindersHelper);
  }
}

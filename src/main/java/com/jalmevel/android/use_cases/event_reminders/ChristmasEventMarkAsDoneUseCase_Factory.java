/*
 * Supplies ChristmasEventMarkAsDoneUseCase objects to Dagger by combining an
 * EventReminderMarkAsDoneUseCase with a reminders helper. Unlike the for-order variant in this
 * package, it passes no address repository in. The providers are stored at construction and
 * resolved only in get().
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
public final class ChristmasEventMarkAsDoneUseCase_Factory implements Factory<ChristmasEventMarkAsDoneUseCase> {
  // Resolved once per get() call, so each use case this factory builds receives whatever the
  // provider returned on that call.
  private final Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider;

  private final Provider<EventRemindersHelper> eventRemindersHelperProvider;

  public ChristmasEventMarkAsDoneUseCase_Factory(
      Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider) {
    this.eventMarkAsDoneUseCaseProvider = eventMarkAsDoneUseCaseProvider;
    this.eventRemindersHelperProvider = eventRemindersHelperProvider;
  }

  @Override
  public ChristmasEventMarkAsDoneUseCase get() {
    // The mark-as-done use case is requested before the helper, and the result is always a new
    // instance.
    return newInstance(eventMarkAsDoneUseCaseProvider.get(), eventRemindersHelperProvider.get());
  }

  public static ChristmasEventMarkAsDoneUseCase_Factory create(
      Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider) {
    return new ChristmasEventMarkAsDoneUseCase_Factory(eventMarkAsDoneUseCaseProvider, eventRemindersHelperProvider);
  }

  // Builds the use case without providers, for callers that already hold both values.
  public static ChristmasEventMarkAsDoneUseCase newInstance(
      EventReminderMarkAsDoneUseCase eventMarkAsDoneUseCase,
      EventRemindersHelper eventRemindersHelper) {
    return new ChristmasEventMarkAsDoneUseCase(eventMarkAsDoneUseCase, eventRemindersHelper);
  }
}

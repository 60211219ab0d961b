/*
 * Supplies ChristmasEventMarkAsDoneForOrderUseCase objects to Dagger from three providers: an
 * address repository, the general mark-as-done reminder use case and a reminders helper. The
 * factory only stores the providers. get() resolves all three in that order and forwards them to
 * newInstance, which constructs a new use case each time.
 */
package com.jalmevel.android.use_cases.event_reminders;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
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
public final class ChristmasEventMarkAsDoneForOrderUseCase_Factory implements Factory<ChristmasEventMarkAsDoneForOrderUseCase> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  // The field name drops "Reminder" from the type name, but this provider yields an
  // EventReminderMarkAsDoneUseCase, the type that EventReminderMarkAsDoneUseCase_Factory in this
  // package produces.
  private final Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider;

  private final Provider<EventRemindersHelper> eventRemindersHelperProvider;

  public ChristmasEventMarkAsDoneForOrderUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.eventMarkAsDoneUseCaseProvider = eventMarkAsDoneUseCaseProvider;
    this.eventRemindersHelperProvider = eventRemindersHelperProvider;
  }

  @Override
  public ChristmasEventMarkAsDoneForOrderUseCase get() {
    // The providers are evaluated in the order repository, mark-as-done use case, helper. An
    // exception from any of them stops construction before newInstance runs.
    return newInstance(addressRepositoryRefactoredProvider.get(), eventMarkAsDoneUseCaseProvider.get(), eventRemindersHelperProvider.get());
  }

  public static ChristmasEventMarkAsDoneForOrderUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventReminderMarkAsDoneUseCase> eventMarkAsDoneUseCaseProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider) {
    return new ChristmasEventMarkAsDoneForOrderUseCase_Factory(addressRepositoryRefactoredProvider, eventMarkAsDoneUseCaseProvider, eventRemindersHelperProvider);
  }

  // Direct construction path for callers that already hold all three dependencies.
  public static ChristmasEventMarkAsDoneForOrderUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored,
      EventReminderMarkAsDoneUseCase eventMarkAsDoneUseCase,
      EventRemindersHelper eventRemindersHelper) {
    return new ChristmasEventMarkAsDoneForOrderUseCase(addressRepositoryRefactored, eventMarkAsDoneUseCase, eventRemindersHelper);
  }
}

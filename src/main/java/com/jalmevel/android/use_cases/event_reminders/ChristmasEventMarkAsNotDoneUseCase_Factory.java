/*
 * Supplies ChristmasEventMarkAsNotDoneUseCase objects to Dagger from an address repository and an
 * EventReminderMarkAsDoneUseCase. Both providers are stored at construction and resolved in that
 * order on each get(), and their values go to newInstance. This undo path takes the same
 * mark-as-done use case type that the mark-as-done factories in this package inject.
 */
package com.jalmevel.android.use_cases.event_reminders;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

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
public final class ChristmasEventMarkAsNotDoneUseCase_Factory implements Factory<ChristmasEventMarkAsNotDoneUseCase> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  // The field name differs from the newInstance parameter name (eventMarkAsDoneUseCase), but both
  // fill the second constructor argument.
  private final Provider<EventReminderMarkAsDoneUseCase> eventReminderMarkAsDoneUseCaseProvider;

  public ChristmasEventMarkAsNotDoneUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventReminderMarkAsDoneUseCase> eventReminderMarkAsDoneUseCaseProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.eventReminderMarkAsDoneUseCaseProvider = eventReminderMarkAsDoneUseCaseProvider;
  }

  @Override
  public ChristmasEventMarkAsNotDoneUseCase get() {
    // Every call constructs a new use case; the factory keeps no reference to what it returns.
    return newInstance(addressRepositoryRefactoredProvider.get(), eventReminderMarkAsDoneUseCaseProvider.get());
  }

  public static ChristmasEventMarkAsNotDoneUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventReminderMarkAsDoneUseCase> eventReminderMarkAsDoneUseCaseProvider) {
    return new ChristmasEventMarkAsNotDoneUseCase_Factory(addressRepositoryRefactoredProvider, eventReminderMarkAsDoneUseCaseProvider);
  }

  public static ChristmasEventMarkAsNotDoneUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored,
      EventReminderMarkAsDoneUseCase eventMarkAsDoneUseCase) {
    return new ChristmasEventMarkAsNotDoneUseCase(addressRepositoryRefactored, eventMarkAsDoneUseCase);
  }
}

/*
 * Supplies EventReminderMarkAsDoneUseCase objects to Dagger from a single address repository
 * provider, which is stored until get() asks it for a value. Several other factories in this
 * package take this use case as a dependency.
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
public final class EventReminderMarkAsDoneUseCase_Factory implements Factory<EventReminderMarkAsDoneUseCase> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public EventReminderMarkAsDoneUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public EventReminderMarkAsDoneUseCase get() {
    // Each call makes one provider lookup and one new use case; a failing provider aborts before
    // construction.
    return newInstance(addressRepositoryRefactoredProvider.get());
  }

  public static EventReminderMarkAsDoneUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new EventReminderMarkAsDoneUseCase_Factory(addressRepositoryRefactoredProvider);
  }

  // Direct builder for callers that already hold a repository.
  public static EventReminderMarkAsDoneUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new EventReminderMarkAsDoneUseCase(addressRepositoryRefactored);
  }
}

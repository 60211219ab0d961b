/*
 * Supplies SaveContactAndEventReminderUseCase objects to Dagger, each built from one address
 * repository taken from a stored provider. Constructing the factory resolves nothing; the
 * repository is requested only when get() runs.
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
public final class SaveContactAndEventReminderUseCase_Factory implements Factory<SaveContactAndEventReminderUseCase> {
  // Same dependency shape as SaveEventRemindersUseCase_Factory; only the product type differs.
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public SaveContactAndEventReminderUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public SaveContactAndEventReminderUseCase get() {
    // Fetches the repository, then builds a new use case around it on every call.
    return newInstance(addressRepositoryRefactoredProvider.get());
  }

  public static SaveContactAndEventReminderUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new SaveContactAndEventReminderUseCase_Factory(addressRepositoryRefactoredProvider);
  }

  // Lets callers skip providers and pass a repository directly.
  public static SaveContactAndEventReminderUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new SaveContactAndEventReminderUseCase(addressRepositoryRefactored);
  }
}

/*
 * Supplies SaveEventRemindersUseCase objects to Dagger from a single address repository provider
 * held in a field. get() resolves the provider and passes the value to newInstance, so every call
 * returns a new use case.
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
public final class SaveEventRemindersUseCase_Factory implements Factory<SaveEventRemindersUseCase> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public SaveEventRemindersUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public SaveEventRemindersUseCase get() {
    // If the provider throws, no use case is created and the exception reaches the caller of
    // get().
    return newInstance(addressRepositoryRefactoredProvider.get());
  }

  public static SaveEventRemindersUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new SaveEventRemindersUseCase_Factory(addressRepositoryRefactoredProvider);
  }

  // Static path for building the use case from a repository already in hand.
  public static SaveEventRemindersUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new SaveEventRemindersUseCase(addressRepositoryRefactored);
  }
}

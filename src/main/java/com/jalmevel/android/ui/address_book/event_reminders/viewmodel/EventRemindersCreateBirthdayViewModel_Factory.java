/*
 * Builds EventRemindersCreateBirthdayViewModel instances from a formatter provider and a
 * refactored address repository provider. create() wraps the providers once; each get() asks both
 * providers for a value and passes them through newInstance() to the constructor, so a new view
 * model results from every call while the dependencies' lifetimes follow their own providers'
 * scoping.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersStringFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventRemindersCreateBirthdayViewModel_Factory implements Factory<EventRemindersCreateBirthdayViewModel> {
  /**
   * Queried on every get() rather than once, so the formatter's lifetime is decided by the
   * provider.
   */
  private final Provider<EventRemindersStringFormatter> formatterProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public EventRemindersCreateBirthdayViewModel_Factory(
      Provider<EventRemindersStringFormatter> formatterProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.formatterProvider = formatterProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public EventRemindersCreateBirthdayViewModel get() {
    // Formatter first, repository second, the same order as the constructor's parameters.
    return newInstance(formatterProvider.get(), addressRepositoryRefactoredProvider.get());
  }

  public static EventRemindersCreateBirthdayViewModel_Factory create(
      Provider<EventRemindersStringFormatter> formatterProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new EventRemindersCreateBirthdayViewModel_Factory(formatterProvider, addressRepositoryRefactoredProvider);
  }

  /**
   * Direct construction path for callers that already have both dependencies and need no
   * providers.
   */
  public static EventRemindersCreateBirthdayViewModel newInstance(
      EventRemindersStringFormatter formatter, AddressRepositoryRefactored addressRepositoryRefactored) {
    return new EventRemindersCreateBirthdayViewModel(formatter, addressRepositoryRefactored);
  }
}

/*
 * Builds EventRemindersDialogViewModel from three providers: the analytics interactor, the legacy
 * AddressRepository and AddressRepositoryRefactored. create() wraps the providers once; each get()
 * asks every provider for a value and passes the three through newInstance() to the constructor,
 * giving a new view model per call. Both repository types are injected side by side, so the view
 * model receives each of them.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventRemindersDialogViewModel_Factory implements Factory<EventRemindersDialogViewModel> {
  private final Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Legacy repository provider; its type differs from the refactored one below, so the graph has
   * to bind both for this factory to be usable.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public EventRemindersDialogViewModel_Factory(
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public EventRemindersDialogViewModel get() {
    // Order is analytics, legacy repository, refactored repository, matching the constructor; the
    // two repository arguments cannot be swapped because their types differ.
    return newInstance(analyticsInteractorProvider.get(), addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get());
  }

  public static EventRemindersDialogViewModel_Factory create(
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new EventRemindersDialogViewModel_Factory(analyticsInteractorProvider, addressRepositoryProvider, addressRepositoryRefactoredProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the view model without
   * providers.
   */
  public static EventRemindersDialogViewModel newInstance(
      EventRemindersAnalyticsInteractor analyticsInteractor, AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new EventRemindersDialogViewModel(analyticsInteractor, addressRepository, addressRepositoryRefactored);
  }
}

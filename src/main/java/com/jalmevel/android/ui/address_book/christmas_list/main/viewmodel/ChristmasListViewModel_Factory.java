/*
 * Builds ChristmasListViewModel instances for Dagger from six providers, one for each constructor
 * argument. The providers are stored once at construction. Each get() call pulls a value from
 * every provider and passes them in a fixed order to newInstance, which calls the constructor. The
 * static create and newInstance methods let generated component code either wrap the providers in
 * a factory or build the view model directly from values it already holds.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListStringFormatter;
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
public final class ChristmasListViewModel_Factory implements Factory<ChristmasListViewModel> {
  /**
   * First of six provider fields that map one-to-one, in declaration order, onto the view model
   * constructor parameters; all are final and set only in the constructor.
   */
  private final Provider<ChristmasListStringFormatter> formatterProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<EventRemindersHelper> eventRemindersHelperProvider;

  private final Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

  private final Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

  /**
   * Only stores the providers; no provider is queried here, so dependencies are resolved later, on
   * each get().
   */
  public ChristmasListViewModel_Factory(
      Provider<ChristmasListStringFormatter> formatterProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider) {
    this.formatterProvider = formatterProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.eventRemindersHelperProvider = eventRemindersHelperProvider;
    this.saveEventRemindersUseCaseProvider = saveEventRemindersUseCaseProvider;
    this.christmasListAnalyticsInteractorProvider = christmasListAnalyticsInteractorProvider;
  }

  @Override
  public ChristmasListViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in field order. Whether
    // repeated calls receive new or shared dependencies depends on how each provider is scoped. An
    // exception from any provider escapes before the view model is constructed.
    return newInstance(formatterProvider.get(), addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), eventRemindersHelperProvider.get(), saveEventRemindersUseCaseProvider.get(), christmasListAnalyticsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory over the given
   * providers.
   */
  public static ChristmasListViewModel_Factory create(
      Provider<ChristmasListStringFormatter> formatterProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider) {
    return new ChristmasListViewModel_Factory(formatterProvider, addressRepositoryProvider, addressRepositoryRefactoredProvider, eventRemindersHelperProvider, saveEventRemindersUseCaseProvider, christmasListAnalyticsInteractorProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; it forwards all six
   * values unchanged to the view model constructor.
   */
  public static ChristmasListViewModel newInstance(ChristmasListStringFormatter formatter,
      AddressRepository addressRepository, AddressRepositoryRefactored addressRepositoryRefactored,
      EventRemindersHelper eventRemindersHelper,
      SaveEventRemindersUseCase saveEventRemindersUseCase,
      ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor) {
    return new ChristmasListViewModel(formatter, addressRepository, addressRepositoryRefactored, eventRemindersHelper, saveEventRemindersUseCase, christmasListAnalyticsInteractor);
  }
}

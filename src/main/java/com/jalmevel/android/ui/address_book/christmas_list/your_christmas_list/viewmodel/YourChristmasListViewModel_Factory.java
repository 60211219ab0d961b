/*
 * Builds YourChristmasListViewModel instances for Dagger from six providers that match the
 * constructor parameters one-to-one. The constructor only stores the providers. Each get() asks
 * every provider for a value and forwards the values, in a fixed order, through newInstance to the
 * view model constructor. Generated component code can use create() to obtain a factory over
 * providers, or call newInstance() directly when it already holds the dependency values.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListStringFormatter;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YourChristmasListViewModel_Factory implements Factory<YourChristmasListViewModel> {
  /**
   * First of six provider fields kept in the same order as the view model constructor parameters;
   * all are final and set once in the constructor.
   */
  private final Provider<ChristmasListStringFormatter> formatterProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * These two providers are where this factory differs from ChristmasListViewModel_Factory, which
   * supplies an event reminders helper and a save use case in these positions instead.
   */
  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  private final Provider<ChristmasEventMarkAsDoneUseCase> christmasEventMarkAsDoneUseCaseProvider;

  private final Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

  /**
   * No provider is called here, so any work or failure in resolving dependencies happens only when
   * get() runs.
   */
  public YourChristmasListViewModel_Factory(
      Provider<ChristmasListStringFormatter> formatterProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<ChristmasEventMarkAsDoneUseCase> christmasEventMarkAsDoneUseCaseProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider) {
    this.formatterProvider = formatterProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.christmasEventMarkAsDoneUseCaseProvider = christmasEventMarkAsDoneUseCaseProvider;
    this.christmasListAnalyticsInteractorProvider = christmasListAnalyticsInteractorProvider;
  }

  @Override
  public YourChristmasListViewModel get() {
    // Providers are queried left to right in field order on every call. Whether repeated calls
    // share dependency instances depends on each provider's scoping, and any provider exception
    // aborts the call before the view model exists.
    return newInstance(formatterProvider.get(), addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), getContentTagsUseCaseProvider.get(), christmasEventMarkAsDoneUseCaseProvider.get(), christmasListAnalyticsInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory for the given providers.
   */
  public static YourChristmasListViewModel_Factory create(
      Provider<ChristmasListStringFormatter> formatterProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<ChristmasEventMarkAsDoneUseCase> christmasEventMarkAsDoneUseCaseProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider) {
    return new YourChristmasListViewModel_Factory(formatterProvider, addressRepositoryProvider, addressRepositoryRefactoredProvider, getContentTagsUseCaseProvider, christmasEventMarkAsDoneUseCaseProvider, christmasListAnalyticsInteractorProvider);
  }

  /**
   * Forwards all six values unchanged to the view model constructor.
   */
  public static YourChristmasListViewModel newInstance(ChristmasListStringFormatter formatter,
      AddressRepository addressRepository, AddressRepositoryRefactored addressRepositoryRefactored,
      GetContentTagsUseCase getContentTagsUseCase,
      ChristmasEventMarkAsDoneUseCase christmasEventMarkAsDoneUseCase,
      ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor) {
    return new YourChristmasListViewModel(formatter, addressRepository, addressRepositoryRefactored, getContentTagsUseCase, christmasEventMarkAsDoneUseCase, christmasListAnalyticsInteractor);
  }
}

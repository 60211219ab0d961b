/*
 * Builds AddressBookSharedViewModel objects from an analytics repository, an address repository
 * and an address delete use case. get resolves the three providers and passes the results to
 * newInstance, which calls the constructor, so every get returns a new view model. create wraps
 * the constructor, and newInstance serves callers that already hold the dependencies.
 */
package com.jalmevel.android.ui.address_book.new_flow;

import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookSharedViewModel_Factory implements Factory<AddressBookSharedViewModel> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

  public AddressBookSharedViewModel_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressDeleteUseCaseProvider = addressDeleteUseCaseProvider;
  }

  @Override
  public AddressBookSharedViewModel get() {
    // Resolved afresh on each call, in constructor order; a throwing provider aborts the call
    // before any view model exists.
    return newInstance(analyticsRepositoryProvider.get(), addressRepositoryProvider.get(), addressDeleteUseCaseProvider.get());
  }

  public static AddressBookSharedViewModel_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider) {
    return new AddressBookSharedViewModel_Factory(analyticsRepositoryProvider, addressRepositoryProvider, addressDeleteUseCaseProvider);
  }

  /**
   * Parameter order mirrors the AddressBookSharedViewModel constructor, so a change there must
   * also be made here and in get.
   */
  public static AddressBookSharedViewModel newInstance(AnalyticsRepository analyticsRepository,
      AddressRepository addressRepository, AddressDeleteUseCase addressDeleteUseCase) {
    return new AddressBookSharedViewModel(analyticsRepository, addressRepository, addressDeleteUseCase);
  }
}

/*
 * Builds AddRelationshipViewModel instances from an address repository and an analytics
 * repository. On each call, get() asks both providers for a value, the address provider first
 * because Java evaluates arguments left to right. It then passes both values to newInstance, which
 * calls the view model constructor. create and the constructor only store the providers, so
 * building the factory creates no repository, and nothing is cached between get() calls.
 */
package com.jalmevel.android.ui.address_book.relationship_flow;

import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRelationshipViewModel_Factory implements Factory<AddRelationshipViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public AddRelationshipViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AddRelationshipViewModel get() {
    return newInstance(addressRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AddRelationshipViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AddRelationshipViewModel_Factory(addressRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Static, so the view model can be built from repositories the caller already holds, without
   * going through any provider.
   */
  public static AddRelationshipViewModel newInstance(AddressRepository addressRepository,
      AnalyticsRepository analyticsRepository) {
    return new AddRelationshipViewModel(addressRepository, analyticsRepository);
  }
}

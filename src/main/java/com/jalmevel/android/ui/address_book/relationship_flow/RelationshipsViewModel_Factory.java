/*
 * Builds RelationshipsViewModel instances from an address repository and an analytics repository,
 * along the same path as the add-relationship factory. get() fetches from the address provider,
 * then from the analytics provider, and passes both values to newInstance, which calls the
 * constructor. No view model is cached here, so each get() returns a new one. create is a plain
 * static wrapper around the constructor.
 */
package com.jalmevel.android.ui.address_book.relationship_flow;

import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationshipsViewModel_Factory implements Factory<RelationshipsViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public RelationshipsViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public RelationshipsViewModel get() {
    return newInstance(addressRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static RelationshipsViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new RelationshipsViewModel_Factory(addressRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Static, so it can be called without any providers, for example with repositories the caller
   * already holds.
   */
  public static RelationshipsViewModel newInstance(AddressRepository addressRepository,
      AnalyticsRepository analyticsRepository) {
    return new RelationshipsViewModel(addressRepository, analyticsRepository);
  }
}

/*
 * Dagger factory for AddRelationshipViewModel that holds providers for the legacy address
 * repository, the refactored address repository and the analytics repository. Each get call asks
 * every provider for an instance and passes the three to newInstance, which calls the view-model
 * constructor. The static create and newInstance let other Dagger code build the factory or the
 * view model directly.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;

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
public final class AddRelationshipViewModel_Factory implements Factory<AddRelationshipViewModel> {
  // Providers are kept instead of instances, so each get resolves its dependencies at that moment,
  // following whatever scope each provider applies.
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public AddRelationshipViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AddRelationshipViewModel get() {
    // The argument order must match the constructor: legacy repository, then refactored
    // repository, then analytics.
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AddRelationshipViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AddRelationshipViewModel_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, analyticsRepositoryProvider);
  }

  public static AddRelationshipViewModel newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      AnalyticsRepository analyticsRepository) {
    return new AddRelationshipViewModel(addressRepository, addressRepositoryRefactored, analyticsRepository);
  }
}

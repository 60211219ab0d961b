/*
 * Builds RelationshipPickerViewModel from three providers: the legacy address repository, the
 * refactored address repository and the analytics repository. The instance constructor stores the
 * providers. Each get() then pulls one value from each provider and passes them to newInstance,
 * which calls the view model constructor in that same argument order. Whether the repositories are
 * shared across view models depends on how their providers are scoped, not on this factory.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel;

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
public final class RelationshipPickerViewModel_Factory implements Factory<RelationshipPickerViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public RelationshipPickerViewModel_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public RelationshipPickerViewModel get() {
    // Creates a new view model on every call. The providers are queried at call time, in
    // constructor order: legacy address repository, refactored address repository, analytics
    // repository.
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), analyticsRepositoryProvider.get());
  }

  public static RelationshipPickerViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Performs no caching; each call wraps the given providers in a new factory.
    return new RelationshipPickerViewModel_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, analyticsRepositoryProvider);
  }

  public static RelationshipPickerViewModel newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      AnalyticsRepository analyticsRepository) {
    return new RelationshipPickerViewModel(addressRepository, addressRepositoryRefactored, analyticsRepository);
  }
}

/*
 * Builds RemoveProfilePictureUseCase instances from three injected providers. The constructor or
 * the static create stores them; get() asks each for a value in turn and passes the three values
 * to newInstance, which calls the use case constructor. The providers sit in final fields and are
 * read on every get() call, never earlier.
 */
package com.jalmevel.android.use_cases.profile_picture;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveProfilePictureUseCase_Factory implements Factory<RemoveProfilePictureUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  public RemoveProfilePictureUseCase_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
  }

  @Override
  public RemoveProfilePictureUseCase get() {
    // Each call asks all three providers again, so three get() calls give three distinct use cases
    // and nine provider lookups. Whether the repositories behind them are shared depends on how
    // their own providers are bound.
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), syncAddressesUseCaseProvider.get());
  }

  public static RemoveProfilePictureUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider) {
    return new RemoveProfilePictureUseCase_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, syncAddressesUseCaseProvider);
  }

  /**
   * The legacy and refactored address repositories are separate parameter types, so passing them
   * in the wrong order is a type error rather than a silent swap.
   */
  public static RemoveProfilePictureUseCase newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      SyncAddressesUseCase syncAddressesUseCase) {
    return new RemoveProfilePictureUseCase(addressRepository, addressRepositoryRefactored, syncAddressesUseCase);
  }
}

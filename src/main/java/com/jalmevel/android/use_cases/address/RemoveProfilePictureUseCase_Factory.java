/*
 * Creates RemoveProfilePictureUseCase instances from the legacy address repository, its refactored
 * counterpart and the address-sync use case. The three providers are stored on construction and
 * resolved only inside get(), which hands the results to the static newInstance; create is the
 * static equivalent of the constructor.
 */
package com.jalmevel.android.use_cases.address;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoveProfilePictureUseCase_Factory implements Factory<RemoveProfilePictureUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  // Stores the providers without calling get(), so nothing is built until a use case is requested.
  public RemoveProfilePictureUseCase_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
  }

  @Override
  public RemoveProfilePictureUseCase get() {
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), syncAddressesUseCaseProvider.get());
  }

  public static RemoveProfilePictureUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider) {
    return new RemoveProfilePictureUseCase_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, syncAddressesUseCaseProvider);
  }

  // Takes the same three dependencies as AddProfilePictureUseCase_Factory's newInstance, without
  // the order repository.
  public static RemoveProfilePictureUseCase newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      SyncAddressesUseCase syncAddressesUseCase) {
    return new RemoveProfilePictureUseCase(addressRepository, addressRepositoryRefactored, syncAddressesUseCase);
  }
}

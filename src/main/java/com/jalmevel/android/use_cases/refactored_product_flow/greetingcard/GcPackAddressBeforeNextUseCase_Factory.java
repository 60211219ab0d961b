/*
 * Builds GcPackAddressBeforeNextUseCase objects for Dagger from an address repository provider and
 * an AddOrderAddressesCoroutinesUseCase provider. The constructor or the static create only stores
 * the providers. Each get() call pulls one value from each provider, address repository first, and
 * hands both to newInstance, which calls the use case constructor directly. Nothing is cached
 * here, so each get() yields a new use case object.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GcPackAddressBeforeNextUseCase_Factory implements Factory<GcPackAddressBeforeNextUseCase> {
  /**
   * Providers are held unresolved and are only asked for a value when this factory's get() runs,
   * so a null provider is stored as is and is only noticed on that call.
   */
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider;

  public GcPackAddressBeforeNextUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.addOrderAddressesCoroutinesUseCaseProvider = addOrderAddressesCoroutinesUseCaseProvider;
  }

  @Override
  public GcPackAddressBeforeNextUseCase get() {
    return newInstance(addressRepositoryRefactoredProvider.get(), addOrderAddressesCoroutinesUseCaseProvider.get());
  }

  public static GcPackAddressBeforeNextUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider) {
    return new GcPackAddressBeforeNextUseCase_Factory(addressRepositoryRefactoredProvider, addOrderAddressesCoroutinesUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the use case without
   * providers; the arguments go to the constructor in the same order they arrive.
   */
  public static GcPackAddressBeforeNextUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored,
      AddOrderAddressesCoroutinesUseCase addOrderAddressesCoroutinesUseCase) {
    return new GcPackAddressBeforeNextUseCase(addressRepositoryRefactored, addOrderAddressesCoroutinesUseCase);
  }
}

/*
 * Produces UpdateGcPackMessageOptionUseCase instances for Dagger from one address repository
 * provider. The constructor or the static create stores the provider; get() resolves it and hands
 * the repository to newInstance, which constructs a new use case each time.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateGcPackMessageOptionUseCase_Factory implements Factory<UpdateGcPackMessageOptionUseCase> {
  /**
   * Stored unresolved, so the repository is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public UpdateGcPackMessageOptionUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public UpdateGcPackMessageOptionUseCase get() {
    return newInstance(addressRepositoryRefactoredProvider.get());
  }

  public static UpdateGcPackMessageOptionUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new UpdateGcPackMessageOptionUseCase_Factory(addressRepositoryRefactoredProvider);
  }

  /**
   * Direct construction path for a repository that is already resolved.
   */
  public static UpdateGcPackMessageOptionUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new UpdateGcPackMessageOptionUseCase(addressRepositoryRefactored);
  }
}

/*
 * Dagger factory that builds a PostcardFlowDestroyUseCase from a postcard repository and an
 * address repository. The two providers are stored when the factory is made, either directly or
 * through create. Each get call resolves both and passes the results to newInstance, which calls
 * the use case constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostcardFlowDestroyUseCase_Factory implements Factory<PostcardFlowDestroyUseCase> {
  /**
   * The field holds the provider rather than a repository, so the factory itself keeps no
   * repository between calls.
   */
  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public PostcardFlowDestroyUseCase_Factory(
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public PostcardFlowDestroyUseCase get() {
    // A new use case is built on every call. The postcard repository is requested before the
    // address repository, matching the constructor's parameter order.
    return newInstance(postcardRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get());
  }

  public static PostcardFlowDestroyUseCase_Factory create(
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new PostcardFlowDestroyUseCase_Factory(postcardRepositoryRefactoredProvider, addressRepositoryRefactoredProvider);
  }

  public static PostcardFlowDestroyUseCase newInstance(
      PostcardRepositoryRefactored postcardRepository,
      AddressRepositoryRefactored addressRepository) {
    // The argument order here is postcard, then address. Changing the use case constructor's
    // parameters means changing this call and the matching provider order in get.
    return new PostcardFlowDestroyUseCase(postcardRepository, addressRepository);
  }
}

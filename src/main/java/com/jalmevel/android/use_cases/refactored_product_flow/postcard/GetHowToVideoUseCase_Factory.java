/*
 * Supplies GetHowToVideoUseCase instances to Dagger from a single PostcardRepositoryRefactored
 * provider. The provider is stored untouched and only resolved inside get(), which passes the
 * repository to newInstance, so every call yields a new use case.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.PostcardRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetHowToVideoUseCase_Factory implements Factory<GetHowToVideoUseCase> {
  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  public GetHowToVideoUseCase_Factory(
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider) {
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
  }

  @Override
  public GetHowToVideoUseCase get() {
    return newInstance(postcardRepositoryRefactoredProvider.get());
  }

  public static GetHowToVideoUseCase_Factory create(
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider) {
    return new GetHowToVideoUseCase_Factory(postcardRepositoryRefactoredProvider);
  }

  /**
   * Path for callers that already hold a postcard repository and want the use case without a
   * provider.
   */
  public static GetHowToVideoUseCase newInstance(
      PostcardRepositoryRefactored postcardRepositoryRefactored) {
    return new GetHowToVideoUseCase(postcardRepositoryRefactored);
  }
}

/*
 * Supplies GetMessageFontsUseCase to Dagger from one HandwritingRepositoryRefactored provider.
 * get() resolves the repository on every call and passes it to newInstance, which calls the
 * constructor. GetEditorFlowDataUseCase_Factory consumes this use case through a provider of its
 * own.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.HandwritingRepositoryRefactored;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetMessageFontsUseCase_Factory implements Factory<GetMessageFontsUseCase> {
  private final Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider;

  public GetMessageFontsUseCase_Factory(
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider) {
    this.handwritingRepositoryRefactoredProvider = handwritingRepositoryRefactoredProvider;
  }

  @Override
  public GetMessageFontsUseCase get() {
    // A new GetMessageFontsUseCase is created on each call, and the repository is looked up fresh
    // through the provider.
    return newInstance(handwritingRepositoryRefactoredProvider.get());
  }

  public static GetMessageFontsUseCase_Factory create(
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider) {
    return new GetMessageFontsUseCase_Factory(handwritingRepositoryRefactoredProvider);
  }

  public static GetMessageFontsUseCase newInstance(
      HandwritingRepositoryRefactored handwritingRepositoryRefactored) {
    return new GetMessageFontsUseCase(handwritingRepositoryRefactored);
  }
}

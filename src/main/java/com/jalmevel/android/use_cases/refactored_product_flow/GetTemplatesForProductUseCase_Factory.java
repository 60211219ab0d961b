/*
 * Produces GetTemplatesForProductUseCase objects from a product repository and a template
 * repository obtained through two providers. The factory keeps only the providers, not the
 * repositories, so every get call asks each provider again and passes what it returns into a new
 * use case. create and the public constructor do the same wiring, while newInstance skips the
 * providers for callers that already hold the repositories.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;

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
public final class GetTemplatesForProductUseCase_Factory implements Factory<GetTemplatesForProductUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider;

  public GetTemplatesForProductUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.templateRepositoryRefactoredProvider = templateRepositoryRefactoredProvider;
  }

  @Override
  public GetTemplatesForProductUseCase get() {
    // Product comes first and template second, matching newInstance and the use case constructor.
    return newInstance(productRepositoryRefactoredProvider.get(), templateRepositoryRefactoredProvider.get());
  }

  public static GetTemplatesForProductUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider) {
    return new GetTemplatesForProductUseCase_Factory(productRepositoryRefactoredProvider, templateRepositoryRefactoredProvider);
  }

  public static GetTemplatesForProductUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      TemplateRepositoryRefactored templateRepositoryRefactored) {
    // Returns a new object on every call; no instance is kept between calls.
    return new GetTemplatesForProductUseCase(productRepositoryRefactored, templateRepositoryRefactored);
  }
}

/*
 * Builds GetThemeProductsUseCase instances for Dagger from three injected providers: one for the
 * user-country use case and one each for the legacy and the newer product repository. get() asks
 * each provider for a value and passes all three to newInstance, which calls the constructor
 * directly. create() only wraps the providers in a new factory. The factory holds no state beyond
 * the three final provider references, so each get() builds a new use case, and whether its
 * dependencies are shared depends on how each provider scopes its value.
 */
package com.jalmevel.android.use_cases.themes;

import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;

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
public final class GetThemeProductsUseCase_Factory implements Factory<GetThemeProductsUseCase> {
  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public GetThemeProductsUseCase_Factory(
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public GetThemeProductsUseCase get() {
    // Providers are resolved again on every call and nothing is cached here; the argument order
    // must match the GetThemeProductsUseCase constructor.
    return newInstance(userCountryUseCaseProvider.get(), productRepositoryProvider.get(), productRepositoryRefactoredProvider.get());
  }

  public static GetThemeProductsUseCase_Factory create(
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new GetThemeProductsUseCase_Factory(userCountryUseCaseProvider, productRepositoryProvider, productRepositoryRefactoredProvider);
  }

  public static GetThemeProductsUseCase newInstance(GetUserCountryUseCase userCountryUseCase,
      ProductRepository productRepository,
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new GetThemeProductsUseCase(userCountryUseCase, productRepository, productRepositoryRefactored);
  }
}

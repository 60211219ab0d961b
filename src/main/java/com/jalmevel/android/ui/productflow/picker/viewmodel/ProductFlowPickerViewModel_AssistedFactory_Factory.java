/*
 * Supplies ProductFlowPickerViewModel_AssistedFactory to Dagger's object graph as a Factory. The
 * graph builds one instance through the static create, handing it six Providers. get then forwards
 * those same Providers, unresolved, to newInstance, which calls the assisted factory's
 * constructor. Values are therefore drawn only when the assisted factory's create runs, not when
 * this Factory or its product is built. The constructor, create and newInstance share one
 * parameter order, and it must match the assisted factory's constructor.
 */
package com.jalmevel.android.ui.productflow.picker.viewmodel;

import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase;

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
public final class ProductFlowPickerViewModel_AssistedFactory_Factory implements Factory<ProductFlowPickerViewModel_AssistedFactory> {
  private final Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider;

  private final Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  // Only stores the Providers; none is called here, so building the Factory costs nothing beyond
  // six field writes.
  public ProductFlowPickerViewModel_AssistedFactory_Factory(
      Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.getArtWorkForCurrentProductUseCaseProvider = getArtWorkForCurrentProductUseCaseProvider;
    this.createOrderImageUseCaseProvider = createOrderImageUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.updatePostcardStampUseCaseProvider = updatePostcardStampUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public ProductFlowPickerViewModel_AssistedFactory get() {
    // Each of the six Providers has a distinct type argument, so a reordering here or in
    // newInstance fails to compile rather than wiring the wrong dependency. No result is cached,
    // so every get yields a new assisted factory.
    return newInstance(getArtWorkForCurrentProductUseCaseProvider, createOrderImageUseCaseProvider, accountRepositoryProvider, updatePostcardStampUseCaseProvider, analyticsInteractorProvider, productRepositoryRefactoredProvider);
  }

  // This is the static entry point the graph uses to build the Factory. It does the same as the
  // public constructor and resolves no Provider.
  public static ProductFlowPickerViewModel_AssistedFactory_Factory create(
      Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new ProductFlowPickerViewModel_AssistedFactory_Factory(getArtWorkForCurrentProductUseCaseProvider, createOrderImageUseCaseProvider, accountRepositoryProvider, updatePostcardStampUseCaseProvider, analyticsInteractorProvider, productRepositoryRefactoredProvider);
  }

  // Callers that already hold the six Providers can use this without a Factory instance. It adds
  // no checks, so a null Provider is passed through to the assisted factory unchanged.
  public static ProductFlowPickerViewModel_AssistedFactory newInstance(
      Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCase,
      Provider<CreateOrderImageUseCase> createOrderImageUseCase,
      Provider<AccountRepository> accountRepository,
      Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCase,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor,
      Provider<ProductRepositoryRefactored> productRepositoryRefactored) {
    return new ProductFlowPickerViewModel_AssistedFactory(getArtWorkForCurrentProductUseCase, createOrderImageUseCase, accountRepository, updatePostcardStampUseCase, analyticsInteractor, productRepositoryRefactored);
  }
}

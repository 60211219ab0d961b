/*
 * Lets Dagger build a ProductFlowViewModel_AssistedFactory. create() wraps seven providers in this
 * factory. get() passes those same providers, unresolved, to newInstance(), which calls the
 * assisted factory's constructor. Because nothing is resolved here, no repository or use case is
 * looked up until the resulting assisted factory's create() runs for a particular view model.
 * Every get() returns a new assisted factory, but all of them share the providers held here.
 */
package com.jalmevel.android.ui.productflow;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.LoadExistingOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductFlowViewModel_AssistedFactory_Factory implements Factory<ProductFlowViewModel_AssistedFactory> {
  /**
   * These providers are never called inside this class. They are only handed on, so their scoping
   * decides what each view model eventually receives.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider;

  private final Provider<LoadExistingOrderUseCase> loadExistingOrderUseCaseProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider;

  private final Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  /**
   * The seven providers are stored as given, without null checks. A null provider fails only
   * later, inside the assisted factory's create().
   */
  public ProductFlowViewModel_AssistedFactory_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider,
      Provider<LoadExistingOrderUseCase> loadExistingOrderUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.removeMembershipFeaturesUseCaseProvider = removeMembershipFeaturesUseCaseProvider;
    this.loadExistingOrderUseCaseProvider = loadExistingOrderUseCaseProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.createOrderCoroutineUseCaseProvider = createOrderCoroutineUseCaseProvider;
    this.addUnlimitedEnvelopeCostUseCaseProvider = addUnlimitedEnvelopeCostUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public ProductFlowViewModel_AssistedFactory get() {
    // Passes the providers themselves, not provider.get() results. Building an assisted factory
    // therefore triggers no lookups, and a dependency that fails to build surfaces only when a
    // view model is created. Two calls give two distinct assisted factories backed by the same
    // providers.
    return newInstance(productRepositoryRefactoredProvider, removeMembershipFeaturesUseCaseProvider, loadExistingOrderUseCaseProvider, addressRepositoryRefactoredProvider, createOrderCoroutineUseCaseProvider, addUnlimitedEnvelopeCostUseCaseProvider, paymentRepositoryRefactoredProvider);
  }

  /**
   * Static entry point that only wraps the providers. It has no side effects and resolves nothing.
   */
  public static ProductFlowViewModel_AssistedFactory_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider,
      Provider<LoadExistingOrderUseCase> loadExistingOrderUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new ProductFlowViewModel_AssistedFactory_Factory(productRepositoryRefactoredProvider, removeMembershipFeaturesUseCaseProvider, loadExistingOrderUseCaseProvider, addressRepositoryRefactoredProvider, createOrderCoroutineUseCaseProvider, addUnlimitedEnvelopeCostUseCaseProvider, paymentRepositoryRefactoredProvider);
  }

  /**
   * The parameters are Provider types because the assisted factory's constructor expects
   * providers, not instances. Each parameter has a distinct Provider type, so swapping two
   * arguments is a compile error rather than a silent mix-up.
   */
  public static ProductFlowViewModel_AssistedFactory newInstance(
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCase,
      Provider<LoadExistingOrderUseCase> loadExistingOrderUseCase,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactored,
      Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCase,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored) {
    // Arguments go to the constructor in the same order they are declared here. A new assisted
    // factory is built on every call, and none is cached.
    return new ProductFlowViewModel_AssistedFactory(productRepositoryRefactored, removeMembershipFeaturesUseCase, loadExistingOrderUseCase, addressRepositoryRefactored, createOrderCoroutineUseCase, addUnlimitedEnvelopeCostUseCase, paymentRepositoryRefactored);
  }
}

/*
 * Creates ProductFlowViewModel from eight providers: the saved state handle, product, address and
 * payment repositories, and four product-flow use cases (create order, load existing order, remove
 * membership features, add unlimited envelope cost). The factory stores only providers; get()
 * resolves each one and passes the results in constructor order to newInstance, which builds the
 * ViewModel. Every get() yields a new ViewModel, so reuse across configuration changes is left to
 * the ViewModel store that calls the factory.
 */
package com.jalmevel.android.ui.productflow;

import androidx.lifecycle.SavedStateHandle;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowViewModel_Factory implements Factory<ProductFlowViewModel> {
  // The SavedStateHandle comes through a provider so that each ViewModel receives the handle
  // belonging to its own owner.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // The repository and use-case providers below are resolved only inside get(), not at
  // construction.
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider;

  private final Provider<LoadExistingOrderUseCase> loadExistingOrderUseCaseProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider;

  private final Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  // Only assigns the eight providers; nothing is resolved until get() is called.
  public ProductFlowViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider,
      Provider<LoadExistingOrderUseCase> loadExistingOrderUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.removeMembershipFeaturesUseCaseProvider = removeMembershipFeaturesUseCaseProvider;
    this.loadExistingOrderUseCaseProvider = loadExistingOrderUseCaseProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.createOrderCoroutineUseCaseProvider = createOrderCoroutineUseCaseProvider;
    this.addUnlimitedEnvelopeCostUseCaseProvider = addUnlimitedEnvelopeCostUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public ProductFlowViewModel get() {
    // Arguments must stay in the constructor's order (savedStateHandle, product repository,
    // remove-membership use case, load-order use case, address repository, create-order use case,
    // envelope-cost use case, payment repository); several share no type, so a reorder fails to
    // compile, but the order of the repositories has to be kept by hand.
    return newInstance(savedStateHandleProvider.get(), productRepositoryRefactoredProvider.get(), removeMembershipFeaturesUseCaseProvider.get(), loadExistingOrderUseCaseProvider.get(), addressRepositoryRefactoredProvider.get(), createOrderCoroutineUseCaseProvider.get(), addUnlimitedEnvelopeCostUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get());
  }

  // Returns a new factory each call and stores the providers as given.
  public static ProductFlowViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider,
      Provider<LoadExistingOrderUseCase> loadExistingOrderUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new ProductFlowViewModel_Factory(savedStateHandleProvider, productRepositoryRefactoredProvider, removeMembershipFeaturesUseCaseProvider, loadExistingOrderUseCaseProvider, addressRepositoryRefactoredProvider, createOrderCoroutineUseCaseProvider, addUnlimitedEnvelopeCostUseCaseProvider, paymentRepositoryRefactoredProvider);
  }

  // Static so the ViewModel can be built from already resolved dependencies without any providers.
  public static ProductFlowViewModel newInstance(SavedStateHandle savedStateHandle,
      ProductRepositoryRefactored productRepositoryRefactored,
      RemoveMembershipFeaturesUseCase removeMembershipFeaturesUseCase,
      LoadExistingOrderUseCase loadExistingOrderUseCase,
      AddressRepositoryRefactored addressRepositoryRefactored,
      CreateOrderCoroutineUseCase createOrderCoroutineUseCase,
      AddUnlimitedEnvelopeCostUseCase addUnlimitedEnvelopeCostUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    return new ProductFlowViewModel(savedStateHandle, productRepositoryRefactored, removeMembershipFeaturesUseCase, loadExistingOrderUseCase, addressRepositoryRefactored, createOrderCoroutineUseCase, addUnlimitedEnvelopeCostUseCase, paymentRepositoryRefactored);
  }
}

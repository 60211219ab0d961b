/*
 * Builds ProductFlowPickerViewModel instances through the ProductFlowPickerViewModelFactory
 * interface, taking the Google sign-in account as the per-call argument and six dependency
 * Providers that are injected once. The fields hold Providers rather than values, so no dependency
 * is resolved until create is called. create then resolves the Providers and passes their values
 * positionally to the view model constructor.
 */
package com.jalmevel.android.ui.productflow.picker.viewmodel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProductFlowPickerViewModel_AssistedFactory implements ProductFlowPickerViewModelFactory {
  private final Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCase;

  private final Provider<CreateOrderImageUseCase> createOrderImageUseCase;

  private final Provider<AccountRepository> accountRepository;

  private final Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCase;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractor;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactored;

  @Inject
  public ProductFlowPickerViewModel_AssistedFactory(
      Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCase,
      Provider<CreateOrderImageUseCase> createOrderImageUseCase,
      Provider<AccountRepository> accountRepository,
      Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCase,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor,
      Provider<ProductRepositoryRefactored> productRepositoryRefactored) {
    this.getArtWorkForCurrentProductUseCase = getArtWorkForCurrentProductUseCase;
    this.createOrderImageUseCase = createOrderImageUseCase;
    this.accountRepository = accountRepository;
    this.updatePostcardStampUseCase = updatePostcardStampUseCase;
    this.analyticsInteractor = analyticsInteractor;
    this.productRepositoryRefactored = productRepositoryRefactored;
  }

  @Override
  public ProductFlowPickerViewModel create(GoogleSignInAccount googleAccount) {
    // Arguments follow the view model constructor's order; it takes neither the account nor the
    // account repository. Every call asks the Providers anew, so view models share a dependency
    // only where its binding is scoped.
    return new ProductFlowPickerViewModel(getArtWorkForCurrentProductUseCase.get(), createOrderImageUseCase.get(), updatePostcardStampUseCase.get(), analyticsInteractor.get(), productRepositoryRefactored.get());
  }
}

/*
 * Builds ProductFlowConfirmationViewModel instances on demand from six injected Providers, which
 * stay unresolved until create() runs. The @Inject constructor lets the dependency graph supply
 * the providers. create() then pulls one instance from each provider and passes them to the view
 * model constructor.
 */
package com.jalmevel.android.ui.productflow.confirmation.viewmodel;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.DatoCmsGraphqlRepository;
import com.jalmevel.android.repositories.ReferFriendRepository;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetProductConfirmationUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferFriendOfferUrlUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProductFlowConfirmationViewModel_AssistedFactory {
  private final Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepository;

  private final Provider<ReferFriendRepository> referFriendRepository;

  private final Provider<CopyOrderUseCase> copyOrderUseCase;

  private final Provider<GetProductConfirmationUseCase> getProductConfirmationUseCase;

  private final Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCase;

  private final Provider<AccountRepositoryRefactored> accountRepository;

  /**
   * The constructor only stores the providers and resolves no repository or use case. Building
   * this factory is therefore cheap, and all dependency construction is deferred to create().
   */
  @Inject
  public ProductFlowConfirmationViewModel_AssistedFactory(
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepository,
      Provider<ReferFriendRepository> referFriendRepository,
      Provider<CopyOrderUseCase> copyOrderUseCase,
      Provider<GetProductConfirmationUseCase> getProductConfirmationUseCase,
      Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCase,
      Provider<AccountRepositoryRefactored> accountRepository) {
    this.datoCmsGraphqlRepository = datoCmsGraphqlRepository;
    this.referFriendRepository = referFriendRepository;
    this.copyOrderUseCase = copyOrderUseCase;
    this.getProductConfirmationUseCase = getProductConfirmationUseCase;
    this.getReferFriendOfferUrlUseCase = getReferFriendOfferUrlUseCase;
    this.accountRepository = accountRepository;
  }

  /**
   * The view model constructor takes its arguments in a different order from this class's fields,
   * with the DatoCMS repository last. Any change here must follow that signature rather than the
   * field order. Each parameter has a distinct type, so a misordered call fails to compile instead
   * of mixing up dependencies.
   */
  public ProductFlowConfirmationViewModel create(boolean giftFirstFlow, boolean legacyProductFlow) {
    // Every create() calls get() on all six providers, so unscoped dependencies are new for each
    // view model. The view model no longer takes the two flags.
    return new ProductFlowConfirmationViewModel(referFriendRepository.get(), copyOrderUseCase.get(), getProductConfirmationUseCase.get(), getReferFriendOfferUrlUseCase.get(), accountRepository.get(), datoCmsGraphqlRepository.get());
  }
}

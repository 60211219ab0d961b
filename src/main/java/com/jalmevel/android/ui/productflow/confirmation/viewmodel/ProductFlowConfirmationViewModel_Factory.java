/*
 * Builds ProductFlowConfirmationViewModel instances from six dependency providers. create stores
 * the providers without resolving them. Each later get() resolves all six in a fixed order and
 * hands the results to newInstance, which calls the view model constructor. newInstance can also
 * be called directly with ready objects, which bypasses the providers. Nothing is cached here, so
 * every get() yields a new view model.
 */
package com.jalmevel.android.ui.productflow.confirmation.viewmodel;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.DatoCmsGraphqlRepository;
import com.jalmevel.android.repositories.ReferFriendRepository;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetProductConfirmationUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferFriendOfferUrlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Because it implements Factory, which is a javax.inject Provider, the graph can hold this class
 * wherever a Provider of the view model is expected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowConfirmationViewModel_Factory implements Factory<ProductFlowConfirmationViewModel> {
  // Each provider field is final and set once in the constructor, and none of them is asked for a
  // value until this factory's own get() runs.
  private final Provider<ReferFriendRepository> referFriendRepositoryProvider;

  private final Provider<CopyOrderUseCase> copyOrderUseCaseProvider;

  private final Provider<GetProductConfirmationUseCase> getProductConfirmationUseCaseProvider;

  private final Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider;

  // Keeps the providers exactly as given with no null checks, so a null provider only shows up
  // later as a NullPointerException inside get().
  public ProductFlowConfirmationViewModel_Factory(
      Provider<ReferFriendRepository> referFriendRepositoryProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider,
      Provider<GetProductConfirmationUseCase> getProductConfirmationUseCaseProvider,
      Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider) {
    this.referFriendRepositoryProvider = referFriendRepositoryProvider;
    this.copyOrderUseCaseProvider = copyOrderUseCaseProvider;
    this.getProductConfirmationUseCaseProvider = getProductConfirmationUseCaseProvider;
    this.getReferFriendOfferUrlUseCaseProvider = getReferFriendOfferUrlUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.datoCmsGraphqlRepositoryProvider = datoCmsGraphqlRepositoryProvider;
  }

  // Java evaluates the arguments left to right, so referFriendRepositoryProvider is resolved first
  // and datoCmsGraphqlRepositoryProvider last. If any provider throws, the later ones are never
  // asked, no view model is built, and the exception passes to the caller.
  @Override
  public ProductFlowConfirmationViewModel get() {
    return newInstance(referFriendRepositoryProvider.get(), copyOrderUseCaseProvider.get(), getProductConfirmationUseCaseProvider.get(), getReferFriendOfferUrlUseCaseProvider.get(), accountRepositoryProvider.get(), datoCmsGraphqlRepositoryProvider.get());
  }

  // Static equivalent of the constructor that wraps the same six providers in the same order
  // without resolving any of them.
  public static ProductFlowConfirmationViewModel_Factory create(
      Provider<ReferFriendRepository> referFriendRepositoryProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider,
      Provider<GetProductConfirmationUseCase> getProductConfirmationUseCaseProvider,
      Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider) {
    return new ProductFlowConfirmationViewModel_Factory(referFriendRepositoryProvider, copyOrderUseCaseProvider, getProductConfirmationUseCaseProvider, getReferFriendOfferUrlUseCaseProvider, accountRepositoryProvider, datoCmsGraphqlRepositoryProvider);
  }

  // Passes the six objects straight to the view model constructor in the same order, so any change
  // to that constructor's parameters must be mirrored here, in get() and in create.
  public static ProductFlowConfirmationViewModel newInstance(
      ReferFriendRepository referFriendRepository, CopyOrderUseCase copyOrderUseCase,
      GetProductConfirmationUseCase getProductConfirmationUseCase,
      GetReferFriendOfferUrlUseCase getReferFriendOfferUrlUseCase,
      AccountRepositoryRefactored accountRepository,
      DatoCmsGraphqlRepository datoCmsGraphqlRepository) {
    return new ProductFlowConfirmationViewModel(referFriendRepository, copyOrderUseCase, getProductConfirmationUseCase, getReferFriendOfferUrlUseCase, accountRepository, datoCmsGraphqlRepository);
  }
}

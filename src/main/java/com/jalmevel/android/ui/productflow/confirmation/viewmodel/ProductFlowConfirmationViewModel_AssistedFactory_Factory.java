/*
 * Supplies ProductFlowConfirmationViewModel_AssistedFactory through the Dagger Factory interface.
 * The graph calls create() with the six dependency providers, which are kept as fields. Each get()
 * passes those same provider objects, still unresolved, to newInstance(), which calls the assisted
 * factory's @Inject constructor. Because providers rather than instances are passed along, no
 * repository or use case is built until the assisted factory's own create() runs.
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
 * Implements Factory so the graph can obtain the assisted factory by calling get(). Nothing in
 * this class caches what it returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowConfirmationViewModel_AssistedFactory_Factory implements Factory<ProductFlowConfirmationViewModel_AssistedFactory> {
  // This is the first of six providers kept for the life of this object and reused by every get()
  // call. Their order matches the assisted factory's constructor parameters.
  private final Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider;

  private final Provider<ReferFriendRepository> referFriendRepositoryProvider;

  private final Provider<CopyOrderUseCase> copyOrderUseCaseProvider;

  private final Provider<GetProductConfirmationUseCase> getProductConfirmationUseCaseProvider;

  private final Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  // The constructor stores the six providers exactly as given and calls get() on none of them, so
  // creating this object triggers no dependency construction.
  public ProductFlowConfirmationViewModel_AssistedFactory_Factory(
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider,
      Provider<ReferFriendRepository> referFriendRepositoryProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider,
      Provider<GetProductConfirmationUseCase> getProductConfirmationUseCaseProvider,
      Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    this.datoCmsGraphqlRepositoryProvider = datoCmsGraphqlRepositoryProvider;
    this.referFriendRepositoryProvider = referFriendRepositoryProvider;
    this.copyOrderUseCaseProvider = copyOrderUseCaseProvider;
    this.getProductConfirmationUseCaseProvider = getProductConfirmationUseCaseProvider;
    this.getReferFriendOfferUrlUseCaseProvider = getReferFriendOfferUrlUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  // get() is not cached, so each call returns a new assisted factory. All of those factories share
  // the same six provider objects, so they draw their dependencies from the same sources.
  @Override
  public ProductFlowConfirmationViewModel_AssistedFactory get() {
    return newInstance(datoCmsGraphqlRepositoryProvider, referFriendRepositoryProvider, copyOrderUseCaseProvider, getProductConfirmationUseCaseProvider, getReferFriendOfferUrlUseCaseProvider, accountRepositoryProvider);
  }

  // A static wrapper over the constructor. Its parameter order, from the DatoCMS repository
  // provider to the account repository provider, is the same as the constructor's and
  // newInstance's.
  public static ProductFlowConfirmationViewModel_AssistedFactory_Factory create(
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider,
      Provider<ReferFriendRepository> referFriendRepositoryProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider,
      Provider<GetProductConfirmationUseCase> getProductConfirmationUseCaseProvider,
      Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    return new ProductFlowConfirmationViewModel_AssistedFactory_Factory(datoCmsGraphqlRepositoryProvider, referFriendRepositoryProvider, copyOrderUseCaseProvider, getProductConfirmationUseCaseProvider, getReferFriendOfferUrlUseCaseProvider, accountRepositoryProvider);
  }

  // Builds the assisted factory directly from providers a caller already holds, without going
  // through this wrapper. The parameters map one to one, in the same order, onto the assisted
  // factory's constructor. Each parameter has a distinct type, so a swapped argument fails to
  // compile.
  public static ProductFlowConfirmationViewModel_AssistedFactory newInstance(
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepository,
      Provider<ReferFriendRepository> referFriendRepository, Provider<CopyOrderUseCase> copyOrderUseCase,
      Provider<GetProductConfirmationUseCase> getProductConfirmationUseCase,
      Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCase,
      Provider<AccountRepositoryRefactored> accountRepository) {
    return new ProductFlowConfirmationViewModel_AssistedFactory(datoCmsGraphqlRepository, referFriendRepository, copyOrderUseCase, getProductConfirmationUseCase, getReferFriendOfferUrlUseCase, accountRepository);
  }
}

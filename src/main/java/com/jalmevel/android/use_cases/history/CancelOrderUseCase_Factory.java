/*
 * Dagger factory for CancelOrderUseCase, which depends on an order repository, two other use cases
 * (CancelProductShipmentUseCase and HideHistoryOrderUseCase), and the postcard and greeting card
 * DAOs. The factory keeps one provider per dependency. get resolves all five and passes them to
 * newInstance, which invokes the constructor. create builds a factory from providers, and
 * newInstance lets callers skip providers when they already hold the dependencies.
 */
package com.jalmevel.android.use_cases.history;

import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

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
public final class CancelOrderUseCase_Factory implements Factory<CancelOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // The nested use cases also arrive through providers, so each get builds a CancelOrderUseCase
  // with whatever cancel-shipment and hide-order use case instances those providers return at that
  // moment.
  private final Provider<CancelProductShipmentUseCase> cancelProductShipmentUseCaseProvider;

  private final Provider<HideHistoryOrderUseCase> hideHistoryOrderUseCaseProvider;

  private final Provider<PostcardsDao> postcardsDaoProvider;

  private final Provider<GreetingCardsDao> greetingCardDaoProvider;

  public CancelOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<CancelProductShipmentUseCase> cancelProductShipmentUseCaseProvider,
      Provider<HideHistoryOrderUseCase> hideHistoryOrderUseCaseProvider,
      Provider<PostcardsDao> postcardsDaoProvider,
      Provider<GreetingCardsDao> greetingCardDaoProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.cancelProductShipmentUseCaseProvider = cancelProductShipmentUseCaseProvider;
    this.hideHistoryOrderUseCaseProvider = hideHistoryOrderUseCaseProvider;
    this.postcardsDaoProvider = postcardsDaoProvider;
    this.greetingCardDaoProvider = greetingCardDaoProvider;
  }

  @Override
  public CancelOrderUseCase get() {
    // All five providers are resolved on every call, in the constructor's parameter order. Every
    // parameter has a distinct type, so a reordered constructor fails to compile here instead of
    // silently swapping dependencies.
    return newInstance(orderRepositoryRefactoredProvider.get(), cancelProductShipmentUseCaseProvider.get(), hideHistoryOrderUseCaseProvider.get(), postcardsDaoProvider.get(), greetingCardDaoProvider.get());
  }

  public static CancelOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<CancelProductShipmentUseCase> cancelProductShipmentUseCaseProvider,
      Provider<HideHistoryOrderUseCase> hideHistoryOrderUseCaseProvider,
      Provider<PostcardsDao> postcardsDaoProvider,
      Provider<GreetingCardsDao> greetingCardDaoProvider) {
    return new CancelOrderUseCase_Factory(orderRepositoryRefactoredProvider, cancelProductShipmentUseCaseProvider, hideHistoryOrderUseCaseProvider, postcardsDaoProvider, greetingCardDaoProvider);
  }

  // Parameter order matches the CancelOrderUseCase constructor: repository, shipment use case,
  // hide use case, postcard DAO, greeting card DAO.
  public static CancelOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      CancelProductShipmentUseCase cancelProductShipmentUseCase,
      HideHistoryOrderUseCase hideHistoryOrderUseCase, PostcardsDao postcardsDao,
      GreetingCardsDao greetingCardDao) {
    return new CancelOrderUseCase(orderRepositoryRefactored, cancelProductShipmentUseCase, hideHistoryOrderUseCase, postcardsDao, greetingCardDao);
  }
}

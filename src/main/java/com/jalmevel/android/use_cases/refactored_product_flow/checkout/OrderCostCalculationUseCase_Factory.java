/*
 * Assembles OrderCostCalculationUseCase for Dagger from nine providers: six repositories,
 * ProductEstimateUseCase, TopUpCalculationUseCase and ProductFlowAnalyticsInteractor. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and forwards them to newInstance, which calls the use case
 * constructor. ProductEstimateUseCase and TopUpCalculationUseCase are themselves obtained through
 * providers, so building this use case can first trigger construction of those use cases and their
 * own dependencies. The same parameter order runs through the constructor, create(), get() and
 * newInstance(), and it must match OrderCostCalculationUseCase's constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so the factory caches nothing and each get() call makes a fresh use case.
 * Whether the repositories inside it are shared depends on how their own providers are bound.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderCostCalculationUseCase_Factory implements Factory<OrderCostCalculationUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // This provides another use case rather than a repository, so calling get() here may build a
  // ProductEstimateUseCase on the spot.
  private final Provider<ProductEstimateUseCase> productEstimateUseCaseProvider;

  // Like the estimate provider, this yields a use case that may have its own dependency chain
  // resolved when get() runs.
  private final Provider<TopUpCalculationUseCase> topUpCalculationUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

  // This is last in every parameter list. Adding a dependency means extending the constructor,
  // create(), get() and newInstance() in step.
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  // Only stores the providers and checks none of them, so a null provider passed here is only
  // noticed when get() calls it.
  public OrderCostCalculationUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductEstimateUseCase> productEstimateUseCaseProvider,
      Provider<TopUpCalculationUseCase> topUpCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productEstimateUseCaseProvider = productEstimateUseCaseProvider;
    this.topUpCalculationUseCaseProvider = topUpCalculationUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.promotionRepositoryRefactoredProvider = promotionRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public OrderCostCalculationUseCase get() {
    // The nine provider calls are evaluated left to right in Java argument order. A failure in,
    // say, the payment repository provider stops the chain before the account, subscription,
    // promotion and analytics providers are asked.
    return newInstance(productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), productEstimateUseCaseProvider.get(), topUpCalculationUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), subscriptionRepositoryRefactoredProvider.get(), promotionRepositoryRefactoredProvider.get(), analyticsInteractorProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same nine providers in the same
  // order.
  public static OrderCostCalculationUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductEstimateUseCase> productEstimateUseCaseProvider,
      Provider<TopUpCalculationUseCase> topUpCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new OrderCostCalculationUseCase_Factory(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, productEstimateUseCaseProvider, topUpCalculationUseCaseProvider, paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, subscriptionRepositoryRefactoredProvider, promotionRepositoryRefactoredProvider, analyticsInteractorProvider);
  }

  // Builds the use case directly from values already in hand, passing every argument through
  // unchanged in the order shown.
  public static OrderCostCalculationUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductEstimateUseCase productEstimateUseCase,
      TopUpCalculationUseCase topUpCalculationUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      PromotionRepositoryRefactored promotionRepositoryRefactored,
      ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new OrderCostCalculationUseCase(productRepositoryRefactored, orderRepositoryRefactored, productEstimateUseCase, topUpCalculationUseCase, paymentRepositoryRefactored, accountRepositoryRefactored, subscriptionRepositoryRefactored, promotionRepositoryRefactored, analyticsInteractor);
  }
}

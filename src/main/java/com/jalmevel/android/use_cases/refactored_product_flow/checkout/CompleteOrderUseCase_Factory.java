/*
 * Builds CompleteOrderUseCase objects for dependency injection by keeping one javax.inject
 * Provider per constructor argument and resolving them only when an instance is asked for. The
 * constructor and create just store the eleven providers. Each call to get pulls one value from
 * every provider and hands them to newInstance, which runs the CompleteOrderUseCase constructor.
 * SendPaymentUseCase_Factory and SendOrderUseCase_Factory are themselves Factory implementations,
 * and Factory extends Provider, so they can fill the send-payment and send-order slots here. The
 * fields never change after construction, so one factory can answer any number of get calls.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CompleteOrderUseCase_Factory implements Factory<CompleteOrderUseCase> {
  /**
   * Each field holds a provider rather than a resolved object, so no dependency is created, and no
   * provider is called, until get runs.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<SendPaymentUseCase> sendPaymentUseCaseProvider;

  private final Provider<SendOrderUseCase> sendOrderUseCaseProvider;

  private final Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider;

  private final Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

  private final Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider;

  /**
   * Providers are stored as given, with no null check and no call to them. A null provider shows
   * up only later, as a NullPointerException when get dereferences it.
   */
  public CompleteOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SendPaymentUseCase> sendPaymentUseCaseProvider,
      Provider<SendOrderUseCase> sendOrderUseCaseProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.sendPaymentUseCaseProvider = sendPaymentUseCaseProvider;
    this.sendOrderUseCaseProvider = sendOrderUseCaseProvider;
    this.uploadOrderImagesUseCaseProvider = uploadOrderImagesUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.giftsAnalyticsInteractorProvider = giftsAnalyticsInteractorProvider;
    this.getProductContentUseCaseProvider = getProductContentUseCaseProvider;
    this.getCurrentOrderWithProductsUseCaseProvider = getCurrentOrderWithProductsUseCaseProvider;
  }

  @Override
  public CompleteOrderUseCase get() {
    // Every provider is called exactly once per get, in constructor-parameter order from the order
    // repository to the current-order use case. If a later provider throws, the values already
    // resolved are dropped and no use case is returned. The returned CompleteOrderUseCase is
    // always a new object, because newInstance uses new. Whether two calls share a repository is
    // decided by that repository's provider, not here.
    return newInstance(orderRepositoryRefactoredProvider.get(), paymentRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), sendPaymentUseCaseProvider.get(), sendOrderUseCaseProvider.get(), uploadOrderImagesUseCaseProvider.get(), subscriptionRepositoryProvider.get(), analyticsInteractorProvider.get(), giftsAnalyticsInteractorProvider.get(), getProductContentUseCaseProvider.get(), getCurrentOrderWithProductsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order. All
   * eleven parameter types differ, so an argument list in the wrong order fails to compile instead
   * of wiring a dependency into the wrong slot.
   */
  public static CompleteOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SendPaymentUseCase> sendPaymentUseCaseProvider,
      Provider<SendOrderUseCase> sendOrderUseCaseProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider) {
    return new CompleteOrderUseCase_Factory(orderRepositoryRefactoredProvider, paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, sendPaymentUseCaseProvider, sendOrderUseCaseProvider, uploadOrderImagesUseCaseProvider, subscriptionRepositoryProvider, analyticsInteractorProvider, giftsAnalyticsInteractorProvider, getProductContentUseCaseProvider, getCurrentOrderWithProductsUseCaseProvider);
  }

  /**
   * Builds the use case straight from dependencies that are already resolved, bypassing the
   * providers. get funnels through this method, so construction happens in one place. Arguments,
   * including nulls, go unchanged to the constructor, and how it reacts to them is up to
   * CompleteOrderUseCase.
   */
  public static CompleteOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored,
      SendPaymentUseCase sendPaymentUseCase, SendOrderUseCase sendOrderUseCase,
      UploadOrderImagesUseCase uploadOrderImagesUseCase,
      SubscriptionRepository subscriptionRepository,
      ProductFlowAnalyticsInteractor analyticsInteractor,
      GiftingUpSellsAnalyticsInteractor giftsAnalyticsInteractor,
      GetProductContentUseCase getProductContentUseCase,
      GetCurrentOrderWithProductsUseCase getCurrentOrderWithProductsUseCase) {
    return new CompleteOrderUseCase(orderRepositoryRefactored, paymentRepositoryRefactored, accountRepositoryRefactored, sendPaymentUseCase, sendOrderUseCase, uploadOrderImagesUseCase, subscriptionRepository, analyticsInteractor, giftsAnalyticsInteractor, getProductContentUseCase, getCurrentOrderWithProductsUseCase);
  }
}

/*
 * Builds StartMembershipPaywallUseCase objects from five providers held in final fields. On each
 * get() call, every provider is resolved once, in declaration order. The five values are then
 * handed by position to newInstance, which calls the use case's constructor. The subscription
 * dependency here is the SubscriptionRepository from the legacy package. create wraps the
 * constructor, and newInstance serves callers that already hold concrete dependencies.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.use_cases.membership.UnlimitedMembershipEligibilityUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached here, so repeated get() calls each construct a separate
 * StartMembershipPaywallUseCase.
 */
@DaggerGenerated
public final class StartMembershipPaywallUseCase_Factory implements Factory<StartMembershipPaywallUseCase> {
  /**
   * Holding providers defers creating each repository or use case until get() is called.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<UnlimitedMembershipEligibilityUseCase> unlimitedMembershipEligibilityUseCaseProvider;

  public StartMembershipPaywallUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<UnlimitedMembershipEligibilityUseCase> unlimitedMembershipEligibilityUseCaseProvider) {
    // Assigned once here and never reassigned, because the fields are final.
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.getPostcardDefaultStampProvider = getPostcardDefaultStampProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.unlimitedMembershipEligibilityUseCaseProvider = unlimitedMembershipEligibilityUseCaseProvider;
  }

  @Override
  public StartMembershipPaywallUseCase get() {
    // Arguments are evaluated left to right, so the order-repository provider is resolved first
    // and the eligibility provider last. Because the five parameter types are all distinct, a
    // reordering mistake is a compile error rather than a wrong binding.
    return newInstance(orderRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), getPostcardDefaultStampProvider.get(), productRepositoryRefactoredProvider.get(), unlimitedMembershipEligibilityUseCaseProvider.get());
  }

  /**
   * Takes the same five providers in the same order as the constructor and only forwards them.
   */
  public static StartMembershipPaywallUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<UnlimitedMembershipEligibilityUseCase> unlimitedMembershipEligibilityUseCaseProvider) {
    return new StartMembershipPaywallUseCase_Factory(orderRepositoryRefactoredProvider, subscriptionRepositoryProvider, getPostcardDefaultStampProvider, productRepositoryRefactoredProvider, unlimitedMembershipEligibilityUseCaseProvider);
  }

  /**
   * Skips providers and performs no null checks, so the arguments pass unchanged into the
   * StartMembershipPaywallUseCase constructor.
   */
  public static StartMembershipPaywallUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      SubscriptionRepository subscriptionRepository,
      GetPostcardDefaultStamp getPostcardDefaultStamp,
      ProductRepositoryRefactored productRepositoryRefactored,
      UnlimitedMembershipEligibilityUseCase unlimitedMembershipEligibilityUseCase) {
    return new StartMembershipPaywallUseCase(orderRepositoryRefactored, subscriptionRepository, getPostcardDefaultStamp, productRepositoryRefactored, unlimitedMembershipEligibilityUseCase);
  }
}

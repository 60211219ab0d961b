/*
 * Builds CheckoutAddSomethingDataUseCase objects for Dagger from nine dependencies: account,
 * payment, order and gift repositories, two subscription repositories, a membership formatter, and
 * use cases for the gift flow and the membership paywall. The constructor and create only record
 * the nine providers. Each get() call resolves all of them once, in field order, and forwards the
 * values to newInstance, where the use case constructor is invoked. The legacy
 * SubscriptionRepository and SubscriptionRepositoryRefactored are both passed, as separate types
 * in separate positions.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutAddSomethingDataUseCase_Factory implements Factory<CheckoutAddSomethingDataUseCase> {
  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  /**
   * Comes from the legacy repositories package and is a different type from
   * SubscriptionRepositoryRefactored below, so the compiler rejects swapping the two.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * Passed as the sixth argument. newInstance names its parameter subscriptionRepositoryRefactored
   * to keep it apart from the third, legacy one.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  private final Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider;

  private final Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider;

  /**
   * Stores the nine providers without calling any of them, so creating the factory resolves no
   * dependency. A null provider surfaces only when get() runs.
   */
  public CheckoutAddSomethingDataUseCase_Factory(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
    this.showGiftFlowUseCaseProvider = showGiftFlowUseCaseProvider;
    this.membershipPaywallUseCaseProvider = membershipPaywallUseCaseProvider;
  }

  @Override
  public CheckoutAddSomethingDataUseCase get() {
    // Resolves the nine providers left to right, account first and membership paywall last, and
    // returns a new use case on every call. If a provider throws, the later providers are never
    // asked and no use case is built.
    return newInstance(accountRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), giftRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), membershipFormatterProvider.get(), showGiftFlowUseCaseProvider.get(), membershipPaywallUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order.
   */
  public static CheckoutAddSomethingDataUseCase_Factory create(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider) {
    return new CheckoutAddSomethingDataUseCase_Factory(accountRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider, orderRepositoryRefactoredProvider, giftRepositoryProvider, subscriptionRepositoryRefactoredProvider, membershipFormatterProvider, showGiftFlowUseCaseProvider, membershipPaywallUseCaseProvider);
  }

  /**
   * Builds the use case directly from already resolved objects. When a dependency is added or
   * reordered, this signature, get(), create, the constructor and the fields must change together.
   */
  public static CheckoutAddSomethingDataUseCase newInstance(
      AccountRepositoryRefactored accountRepository,
      PaymentRepositoryRefactored paymentRepository,
      SubscriptionRepository subscriptionRepository,
      OrderRepositoryRefactored orderRepository, GiftRepository giftRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      MembershipFormatter membershipFormatter, ShowGiftFlowUseCase showGiftFlowUseCase,
      MembershipPaywallUseCase membershipPaywallUseCase) {
    return new CheckoutAddSomethingDataUseCase(accountRepository, paymentRepository, subscriptionRepository, orderRepository, giftRepository, subscriptionRepositoryRefactored, membershipFormatter, showGiftFlowUseCase, membershipPaywallUseCase);
  }
}

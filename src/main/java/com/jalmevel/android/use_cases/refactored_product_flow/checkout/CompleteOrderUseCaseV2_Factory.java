/*
 * Assembles CompleteOrderUseCaseV2, the widest dependency set among these factories: an order cost
 * calculation use case, six refactored repositories (payment, order, address, postcard, greeting
 * card and account), four analytics interactors covering checkout errors, product flow, gifting
 * up-sells and purchases, and a use case that gets the refer-a-friend offer URL. The constructor
 * captures the twelve providers once. Each get call resolves all twelve and forwards them to
 * newInstance, which calls the use case constructor in the same fixed order. That order is
 * positional across the constructor, create, get and newInstance, so adding or removing a
 * dependency means editing all four in step.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.refer_friend.GetReferFriendOfferUrlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompleteOrderUseCaseV2_Factory implements Factory<CompleteOrderUseCaseV2> {
  /**
   * Field declaration order carries no meaning; only the argument order in get and newInstance has
   * to line up with the use case constructor.
   */
  private final Provider<OrderCostCalculationUseCase> orderCostCalculationUseCaseProvider;

  /**
   * The name lacks the Refactored suffix, yet the provider supplies PaymentRepositoryRefactored;
   * the same holds for the other five repository providers below.
   */
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  /**
   * Despite the generic name, this provider supplies CheckoutErrorAnalyticsInteractor, a type in
   * this package that therefore needs no import.
   */
  private final Provider<CheckoutErrorAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<ProductFlowAnalyticsInteractor> productAnalyticsInteractorProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  /**
   * The last of twelve parameters, it sits after the four analytics interactors in every argument
   * list.
   */
  private final Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never triggers
   * creation of any dependency.
   */
  public CompleteOrderUseCaseV2_Factory(
      Provider<OrderCostCalculationUseCase> orderCostCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<CheckoutErrorAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductFlowAnalyticsInteractor> productAnalyticsInteractorProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider) {
    // Assignments mirror the parameter list one to one; a final field left unassigned here would
    // fail to compile.
    this.orderCostCalculationUseCaseProvider = orderCostCalculationUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.productAnalyticsInteractorProvider = productAnalyticsInteractorProvider;
    this.giftsAnalyticsInteractorProvider = giftsAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.getReferFriendOfferUrlUseCaseProvider = getReferFriendOfferUrlUseCaseProvider;
  }

  @Override
  public CompleteOrderUseCaseV2 get() {
    // All twelve providers are resolved on every call, left to right, before the constructor runs;
    // a provider that throws leaves the earlier ones already resolved and yields no use case.
    // Because every parameter type is distinct, a swapped argument would fail to compile rather
    // than silently miswire.
    return newInstance(orderCostCalculationUseCaseProvider.get(), paymentRepositoryProvider.get(), orderRepositoryProvider.get(), addressRepositoryProvider.get(), postcardRepositoryProvider.get(), greetingCardRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsInteractorProvider.get(), productAnalyticsInteractorProvider.get(), giftsAnalyticsInteractorProvider.get(), purchaseAnalyticsInteractorProvider.get(), getReferFriendOfferUrlUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, keeping the same twelve-parameter order.
   */
  public static CompleteOrderUseCaseV2_Factory create(
      Provider<OrderCostCalculationUseCase> orderCostCalculationUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<CheckoutErrorAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductFlowAnalyticsInteractor> productAnalyticsInteractorProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider) {
    return new CompleteOrderUseCaseV2_Factory(orderCostCalculationUseCaseProvider, paymentRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, accountRepositoryProvider, analyticsInteractorProvider, productAnalyticsInteractorProvider, giftsAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, getReferFriendOfferUrlUseCaseProvider);
  }

  /**
   * Builds the use case from ready objects without any provider, passing each argument through
   * unchanged and unchecked for null.
   */
  public static CompleteOrderUseCaseV2 newInstance(OrderCostCalculationUseCase orderCostCalculationUseCase,
      PaymentRepositoryRefactored paymentRepository, OrderRepositoryRefactored orderRepository,
      AddressRepositoryRefactored addressRepository,
      PostcardRepositoryRefactored postcardRepository,
      GreetingCardRepositoryRefactored greetingCardRepository,
      AccountRepositoryRefactored accountRepository,
      CheckoutErrorAnalyticsInteractor analyticsInteractor,
      ProductFlowAnalyticsInteractor productAnalyticsInteractor,
      GiftingUpSellsAnalyticsInteractor giftsAnalyticsInteractor,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      GetReferFriendOfferUrlUseCase getReferFriendOfferUrlUseCase) {
    return new CompleteOrderUseCaseV2(orderCostCalculationUseCase, paymentRepository, orderRepository, addressRepository, postcardRepository, greetingCardRepository, accountRepository, analyticsInteractor, productAnalyticsInteractor, giftsAnalyticsInteractor, purchaseAnalyticsInteractor, getReferFriendOfferUrlUseCase);
  }
}

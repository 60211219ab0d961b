/*
 * Creates SendOrderUseCase instances for dependency injection from six providers: five
 * repositories for orders, payments, addresses, postcards and greeting cards, plus a purchase
 * analytics interactor. The constructor or create stores the providers, get resolves them, and
 * newInstance calls the SendOrderUseCase constructor. This class implements Factory, which extends
 * Provider, so it can serve as the Provider<SendOrderUseCase> that CompleteOrderUseCase_Factory
 * expects. Passed in that way without a wrapper, each CompleteOrderUseCase_Factory.get call would
 * receive a freshly built SendOrderUseCase.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SendOrderUseCase_Factory implements Factory<SendOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  /**
   * SendPaymentUseCase_Factory also takes a PurchaseAnalyticsInteractor provider. Whether the two
   * use cases share one interactor depends on the binding behind both providers.
   */
  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  /**
   * The six providers are kept exactly as passed, with no null checks and no resolution at this
   * point.
   */
  public SendOrderUseCase_Factory(Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
  }

  @Override
  public SendOrderUseCase get() {
    // Makes one get call per provider, in the listed order. For example, if the address repository
    // provider throws, the order and payment repositories have already been resolved, but no
    // SendOrderUseCase is built and the exception reaches the caller.
    return newInstance(orderRepositoryRefactoredProvider.get(), paymentRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), purchaseAnalyticsInteractorProvider.get());
  }

  /**
   * All six parameter types differ, so arguments given in the wrong order do not compile rather
   * than swapping repositories.
   */
  public static SendOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    return new SendOrderUseCase_Factory(orderRepositoryRefactoredProvider, paymentRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, purchaseAnalyticsInteractorProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the use case without providers. get
   * relies on this method too, so the constructor argument order only has to match in one place.
   */
  public static SendOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    return new SendOrderUseCase(orderRepositoryRefactored, paymentRepositoryRefactored, addressRepositoryRefactored, postcardRepositoryRefactored, greetingCardRepositoryRefactored, purchaseAnalyticsInteractor);
  }
}

/*
 * Builds AddPaymentMethodPresenter objects from thirteen providers. They cover the legacy and
 * refactored payment repositories; the subscription, product, promotions, analytics, account,
 * address and add-on product repositories; three analytics interactors; and the payment-completion
 * use case. The constructor and create only store the providers. get reads each provider once per
 * call and forwards the values to newInstance in one fixed order, and newInstance calls the
 * presenter constructor.
 */
package com.jalmevel.android.ui.payment.add;

import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AddPaymentMethodPresenter_Factory implements Factory<AddPaymentMethodPresenter> {
  /**
   * Provider for the legacy PaymentRepository from the legacy.payment package. The next field
   * holds a different type, PaymentRepositoryRefactored, and the presenter receives both.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Account access here uses the legacy AccountRepository, not the AccountRepositoryRefactored
   * type that StripeHelper_Factory asks for.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

  /**
   * The first of three interactor providers; the other two are the product-flow and membership
   * ones below.
   */
  private final Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;

  /**
   * The product-flow interactor is stored under analyticsInteractorProvider, matching the
   * presenter parameter name analyticsInteractor rather than its type name.
   */
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider;

  /**
   * The completion use case is the only use-case dependency; every other provider supplies a
   * repository or an interactor.
   */
  private final Provider<CompletePaymentUseCase> completePaymentUseCaseProvider;

  /**
   * The constructor calls none of the providers, so building the factory builds no repository or
   * interactor. A dependency that fails to construct only shows up at the first get.
   */
  public AddPaymentMethodPresenter_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider,
      Provider<CompletePaymentUseCase> completePaymentUseCaseProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addOnProductsRepositoryProvider = addOnProductsRepositoryProvider;
    this.expiredPaymentAnalyticsInteractorProvider = expiredPaymentAnalyticsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.membershipAnalyticsInteractorProvider = membershipAnalyticsInteractorProvider;
    this.completePaymentUseCaseProvider = completePaymentUseCaseProvider;
  }

  @Override
  public AddPaymentMethodPresenter get() {
    // Java evaluates these arguments left to right, so the thirteen providers are read in order,
    // from the payment repository to the completion use case, on every call. Nothing is cached, so
    // each presenter gets whatever each provider returns at that moment. If any provider throws,
    // the later providers are never read and no presenter is created.
    return newInstance(paymentRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), productRepositoryProvider.get(), promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), accountRepositoryProvider.get(), addressRepositoryProvider.get(), addOnProductsRepositoryProvider.get(), expiredPaymentAnalyticsInteractorProvider.get(), analyticsInteractorProvider.get(), membershipAnalyticsInteractorProvider.get(), completePaymentUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same thirteen parameters in the same order.
   */
  public static AddPaymentMethodPresenter_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider,
      Provider<CompletePaymentUseCase> completePaymentUseCaseProvider) {
    return new AddPaymentMethodPresenter_Factory(paymentRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider, productRepositoryProvider, promotionsRepositoryProvider, analyticsRepositoryProvider, accountRepositoryProvider, addressRepositoryProvider, addOnProductsRepositoryProvider, expiredPaymentAnalyticsInteractorProvider, analyticsInteractorProvider, membershipAnalyticsInteractorProvider, completePaymentUseCaseProvider);
  }

  /**
   * Callers that already hold all thirteen dependencies can use newInstance without any provider.
   * Its parameter order must match AddPaymentMethodPresenter's constructor, and get and create use
   * that same order.
   */
  public static AddPaymentMethodPresenter newInstance(PaymentRepository paymentRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      SubscriptionRepository subscriptionRepository, ProductRepository productRepository,
      PromotionsRepository promotionsRepository, AnalyticsRepository analyticsRepository,
      AccountRepository accountRepository, AddressRepository addressRepository,
      AddOnProductsRepository addOnProductsRepository,
      ExpiredPaymentAnalyticsInteractor expiredPaymentAnalyticsInteractor,
      ProductFlowAnalyticsInteractor analyticsInteractor,
      MembershipAnalyticsInteractor membershipAnalyticsInteractor,
      CompletePaymentUseCase completePaymentUseCase) {
    return new AddPaymentMethodPresenter(paymentRepository, paymentRepositoryRefactored, subscriptionRepository, productRepository, promotionsRepository, analyticsRepository, accountRepository, addressRepository, addOnProductsRepository, expiredPaymentAnalyticsInteractor, analyticsInteractor, membershipAnalyticsInteractor, completePaymentUseCase);
  }
}

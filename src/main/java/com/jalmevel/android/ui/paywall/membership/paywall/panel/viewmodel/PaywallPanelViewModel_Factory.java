/*
 * Builds PaywallPanelViewModel objects from twelve dependencies held as providers. create() or the
 * constructor only stores the providers, and nothing is resolved until get() runs. get() pulls one
 * value from each provider and hands them to newInstance, which calls the view model constructor.
 * newInstance can also be used directly with values already in hand. All fields are final and set
 * once, so one factory can serve repeated get() calls, each returning a new view model.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.panel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the view model binding has no scope and no qualifier,
 * which matches get() building a fresh object on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallPanelViewModel_Factory implements Factory<PaywallPanelViewModel> {
  /**
   * Read only inside get(), so each view model receives whatever handle this provider returns at
   * creation time, not one captured when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider;

  /**
   * Provider for PaymentRepositoryRefactored. It is separate from paymentRepositoryProvider, which
   * yields the PaymentRepository from the legacy payment package, and the two feed different
   * constructor slots (fourth and twelfth).
   */
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider;

  /**
   * This field and analyticsProvider carry the PayWallV3StringFormatter and
   * FreeTrialPayWallV3AnalyticsInteractor types under short names, and the sixth and seventh
   * parameters of newInstance use the same names.
   */
  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

  private final Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Stores the twelve providers without calling any of them, so building the factory never creates
   * a dependency. The parameter order here must match create() and newInstance.
   */
  public PaywallPanelViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.membershipPaymentUseCaseProvider = membershipPaymentUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.membershipCostCalculationUseCaseProvider = membershipCostCalculationUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.getStripePaymentMethodSetupTokenUseCaseProvider = getStripePaymentMethodSetupTokenUseCaseProvider;
    this.selectPaymentMethodUseCaseProvider = selectPaymentMethodUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaywallPanelViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order. If one throws, later providers are never asked and no view model is built.
    return newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get(), membershipPaymentUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), membershipCostCalculationUseCaseProvider.get(), formatterProvider.get(), analyticsProvider.get(), subscriptionRepositoryProvider.get(), productRepositoryProvider.get(), getStripePaymentMethodSetupTokenUseCaseProvider.get(), selectPaymentMethodUseCaseProvider.get(), paymentRepositoryProvider.get());
  }

  /**
   * Static entry point that forwards straight to the constructor with the same argument order. It
   * checks nothing, so a null provider is only noticed when get() calls it.
   */
  public static PaywallPanelViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaywallPanelViewModel_Factory(savedStateHandleProvider, accountRepositoryProvider, membershipPaymentUseCaseProvider, paymentRepositoryRefactoredProvider, membershipCostCalculationUseCaseProvider, formatterProvider, analyticsProvider, subscriptionRepositoryProvider, productRepositoryProvider, getStripePaymentMethodSetupTokenUseCaseProvider, selectPaymentMethodUseCaseProvider, paymentRepositoryProvider);
  }

  /**
   * Creates a view model from already-resolved values, skipping the providers entirely. Argument
   * four is PaymentRepositoryRefactored and argument twelve is the legacy PaymentRepository.
   */
  public static PaywallPanelViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepositoryRefactored accountRepository,
      MembershipPaymentUseCase membershipPaymentUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      MembershipCostCalculationUseCase membershipCostCalculationUseCase,
      PayWallV3StringFormatter formatter, FreeTrialPayWallV3AnalyticsInteractor analytics,
      SubscriptionRepositoryRefactored subscriptionRepository,
      ProductRepositoryRefactored productRepository,
      GetStripePaymentMethodSetupTokenUseCase getStripePaymentMethodSetupTokenUseCase,
      SelectPaymentMethodUseCase selectPaymentMethodUseCase,
      PaymentRepository paymentRepository) {
    // A plain constructor call with no extra checks, so any null passed in reaches the view model
    // unchanged.
    return new PaywallPanelViewModel(savedStateHandle, accountRepository, membershipPaymentUseCase, paymentRepositoryRefactored, membershipCostCalculationUseCase, formatter, analytics, subscriptionRepository, productRepository, getStripePaymentMethodSetupTokenUseCase, selectPaymentMethodUseCase, paymentRepository);
  }
}

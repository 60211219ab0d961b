/*
 * Creates PaywallPanelViewModel instances that need a caller-chosen handle string alongside eleven
 * injected dependencies. The container builds this factory through its @Inject constructor, which
 * stores one provider per dependency. create(handle) then fetches a value from every provider and
 * passes the values, after the handle, to the view model's constructor. Each create call therefore
 * builds a new view model and queries all eleven providers again, so how much is shared between
 * view models depends on those providers.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements the Factory interface declared inside PaywallPanelViewModel, the type the fragment's
 * injected mProvider hands out.
 */
public final class PaywallPanelViewModel_AssistedFactory implements PaywallPanelViewModel.Factory {
  private final Provider<AccountRepositoryRefactored> accountRepository;

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCase;

  /**
   * Two payment repositories are held: this one and the PaymentRepository below. Their types
   * differ, so swapping them in the constructor call would fail to compile rather than silently
   * mixing them up.
   */
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase;

  private final Provider<PayWallV3StringFormatter> formatter;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepository;

  private final Provider<ProductRepositoryRefactored> productRepository;

  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCase;

  private final Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCase;

  private final Provider<PaymentRepository> paymentRepository;

  /**
   * PaywallPanelViewModel_AssistedFactory_Factory.newInstance also calls this constructor, so its
   * parameter list and that method's must change together.
   */
  @Inject
  public PaywallPanelViewModel_AssistedFactory(Provider<AccountRepositoryRefactored> accountRepository,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase,
      Provider<PayWallV3StringFormatter> formatter,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepository,
      Provider<ProductRepositoryRefactored> productRepository,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCase,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCase,
      Provider<PaymentRepository> paymentRepository) {
    this.accountRepository = accountRepository;
    this.membershipPaymentUseCase = membershipPaymentUseCase;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.membershipCostCalculationUseCase = membershipCostCalculationUseCase;
    this.formatter = formatter;
    this.analytics = analytics;
    this.subscriptionRepository = subscriptionRepository;
    this.productRepository = productRepository;
    this.getStripePaymentMethodSetupTokenUseCase = getStripePaymentMethodSetupTokenUseCase;
    this.selectPaymentMethodUseCase = selectPaymentMethodUseCase;
    this.paymentRepository = paymentRepository;
  }

  @Override
  public PaywallPanelViewModel create(String handle) {
    // Java evaluates arguments left to right, so the handle comes first and the providers are
    // queried in field order, with one get() each.
    return new PaywallPanelViewModel(handle, accountRepository.get(), membershipPaymentUseCase.get(), paymentRepositoryRefactored.get(), membershipCostCalculationUseCase.get(), formatter.get(), analytics.get(), subscriptionRepository.get(), productRepository.get(), getStripePaymentMethodSetupTokenUseCase.get(), selectPaymentMethodUseCase.get(), paymentRepository.get());
  }
}

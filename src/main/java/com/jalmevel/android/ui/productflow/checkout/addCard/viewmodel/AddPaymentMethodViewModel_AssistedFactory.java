/*
 * Creates AddPaymentMethodViewModel instances that combine two per-call flags with seven injected
 * dependencies. The constructor stores one Provider per dependency, and each create call asks
 * every provider for an instance, packs the two flags into a fresh SavedStateHandle and passes
 * everything to the view model constructor. Because providers are resolved on each call, whether
 * two view models share a dependency depends on how that provider is scoped.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetBillingAddressUseCase;
import com.jalmevel.android.utils.PostCodeFormatter;
import com.jalmevel.android.utils.creditcard.CreditCardHelper;
import com.jalmevel.android.utils.creditcard.CreditCardLogo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AddPaymentMethodViewModel_AssistedFactory {
  private final Provider<CreditCardHelper> creditCardHelper;

  private final Provider<CreditCardLogo> creditCardLogo;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<GetUserCountryUseCase> getUserCountryUseCase;

  private final Provider<PostCodeFormatter> postCodeFormatter;

  private final Provider<GetBillingAddressUseCase> getBillingAddressUseCase;

  private final Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractor;

  /**
   * Takes providers rather than instances, so no dependency is built until create runs.
   */
  @Inject
  public AddPaymentMethodViewModel_AssistedFactory(Provider<CreditCardHelper> creditCardHelper,
      Provider<CreditCardLogo> creditCardLogo,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GetUserCountryUseCase> getUserCountryUseCase,
      Provider<PostCodeFormatter> postCodeFormatter,
      Provider<GetBillingAddressUseCase> getBillingAddressUseCase,
      Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractor) {
    this.creditCardHelper = creditCardHelper;
    this.creditCardLogo = creditCardLogo;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.getUserCountryUseCase = getUserCountryUseCase;
    this.postCodeFormatter = postCodeFormatter;
    this.getBillingAddressUseCase = getBillingAddressUseCase;
    this.managePaymentMethodsAnalyticsInteractor = managePaymentMethodsAnalyticsInteractor;
  }

  /**
   * The two flags reach the view model only through its saved state, under the keys
   * is_membership_flow and is_manage_payments_flow, so code that reads them must use exactly these
   * strings.
   */
  public AddPaymentMethodViewModel create(boolean isMembership, boolean isManagePaymentsFlow) {
    // A new map on each call keeps every view model's saved state separate; for example,
    // create(true, false) gives a handle holding is_membership_flow=true and
    // is_manage_payments_flow=false.
    Map<String, Object> args = new HashMap<>();
    args.put("is_membership_flow", isMembership);
    args.put("is_manage_payments_flow", isManagePaymentsFlow);
    // Calls get on all seven providers in constructor-argument order, so a null provider fails
    // here with a NullPointerException, not when the assisted factory is built.
    return new AddPaymentMethodViewModel(new SavedStateHandle(args), creditCardHelper.get(), creditCardLogo.get(), paymentRepositoryRefactored.get(), getUserCountryUseCase.get(), postCodeFormatter.get(), getBillingAddressUseCase.get(), managePaymentMethodsAnalyticsInteractor.get());
  }
}

/*
 * Lets Dagger build AddPaymentMethodViewModel_AssistedFactory objects. The seven providers given
 * to the constructor or to create are stored unchanged, and get hands the providers themselves,
 * not their values, to newInstance, which constructs the assisted factory. Nothing is resolved at
 * this stage; the providers are queried only later, when the assisted factory's create runs. Each
 * get call returns a new assisted factory that shares the same seven providers.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetBillingAddressUseCase;
import com.jalmevel.android.utils.PostCodeFormatter;
import com.jalmevel.android.utils.creditcard.CreditCardHelper;
import com.jalmevel.android.utils.creditcard.CreditCardLogo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPaymentMethodViewModel_AssistedFactory_Factory implements Factory<AddPaymentMethodViewModel_AssistedFactory> {
  // Each field holds the provider for the matching constructor argument, in the same order as the
  // parameters of newInstance.
  private final Provider<CreditCardHelper> creditCardHelperProvider;

  private final Provider<CreditCardLogo> creditCardLogoProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider;

  private final Provider<PostCodeFormatter> postCodeFormatterProvider;

  private final Provider<GetBillingAddressUseCase> getBillingAddressUseCaseProvider;

  private final Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider;

  public AddPaymentMethodViewModel_AssistedFactory_Factory(
      Provider<CreditCardHelper> creditCardHelperProvider,
      Provider<CreditCardLogo> creditCardLogoProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider,
      Provider<PostCodeFormatter> postCodeFormatterProvider,
      Provider<GetBillingAddressUseCase> getBillingAddressUseCaseProvider,
      Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider) {
    this.creditCardHelperProvider = creditCardHelperProvider;
    this.creditCardLogoProvider = creditCardLogoProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getUserCountryUseCaseProvider = getUserCountryUseCaseProvider;
    this.postCodeFormatterProvider = postCodeFormatterProvider;
    this.getBillingAddressUseCaseProvider = getBillingAddressUseCaseProvider;
    this.managePaymentMethodsAnalyticsInteractorProvider = managePaymentMethodsAnalyticsInteractorProvider;
  }

  // Forwards the provider objects, so calling get builds no CreditCardHelper, repository or other
  // dependency, only the assisted factory that will ask for them later.
  @Override
  public AddPaymentMethodViewModel_AssistedFactory get() {
    return newInstance(creditCardHelperProvider, creditCardLogoProvider, paymentRepositoryRefactoredProvider, getUserCountryUseCaseProvider, postCodeFormatterProvider, getBillingAddressUseCaseProvider, managePaymentMethodsAnalyticsInteractorProvider);
  }

  // Static counterpart of the constructor, taking the providers in the same order; callers that
  // need a Factory rather than a built object use this.
  public static AddPaymentMethodViewModel_AssistedFactory_Factory create(
      Provider<CreditCardHelper> creditCardHelperProvider,
      Provider<CreditCardLogo> creditCardLogoProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider,
      Provider<PostCodeFormatter> postCodeFormatterProvider,
      Provider<GetBillingAddressUseCase> getBillingAddressUseCaseProvider,
      Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider) {
    return new AddPaymentMethodViewModel_AssistedFactory_Factory(creditCardHelperProvider, creditCardLogoProvider, paymentRepositoryRefactoredProvider, getUserCountryUseCaseProvider, postCodeFormatterProvider, getBillingAddressUseCaseProvider, managePaymentMethodsAnalyticsInteractorProvider);
  }

  // Builds the assisted factory directly from providers without needing an instance of this class;
  // it performs no null checks, so a null provider passed here only surfaces when the assisted
  // factory's create calls get on it.
  public static AddPaymentMethodViewModel_AssistedFactory newInstance(
      Provider<CreditCardHelper> creditCardHelper,
      Provider<CreditCardLogo> creditCardLogo,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GetUserCountryUseCase> getUserCountryUseCase,
      Provider<PostCodeFormatter> postCodeFormatter,
      Provider<GetBillingAddressUseCase> getBillingAddressUseCase,
      Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractor) {
    return new AddPaymentMethodViewModel_AssistedFactory(creditCardHelper, creditCardLogo, paymentRepositoryRefactored, getUserCountryUseCase, postCodeFormatter, getBillingAddressUseCase, managePaymentMethodsAnalyticsInteractor);
  }
}

/*
 * Builds AddPaymentMethodViewModel from eight dependencies, from the saved state handle and card
 * helpers to the billing-address use case and the analytics interactor. The constructor, or
 * create, stores one Provider per dependency. get takes a value from each provider in the view
 * model constructor's parameter order and passes them to newInstance, which calls that
 * constructor. Apart from the stored providers nothing is kept between calls, and each get returns
 * a new view model.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPaymentMethodViewModel_Factory implements Factory<AddPaymentMethodViewModel> {
  /**
   * Supplies the saved-state handle that is passed as the view model's first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CreditCardHelper> creditCardHelperProvider;

  private final Provider<CreditCardLogo> creditCardLogoProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider;

  private final Provider<PostCodeFormatter> postCodeFormatterProvider;

  private final Provider<GetBillingAddressUseCase> getBillingAddressUseCaseProvider;

  /**
   * Holds the last of the eight providers, matching the constructor's last parameter.
   */
  private final Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider;

  public AddPaymentMethodViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreditCardHelper> creditCardHelperProvider,
      Provider<CreditCardLogo> creditCardLogoProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider,
      Provider<PostCodeFormatter> postCodeFormatterProvider,
      Provider<GetBillingAddressUseCase> getBillingAddressUseCaseProvider,
      Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.creditCardHelperProvider = creditCardHelperProvider;
    this.creditCardLogoProvider = creditCardLogoProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getUserCountryUseCaseProvider = getUserCountryUseCaseProvider;
    this.postCodeFormatterProvider = postCodeFormatterProvider;
    this.getBillingAddressUseCaseProvider = getBillingAddressUseCaseProvider;
    this.managePaymentMethodsAnalyticsInteractorProvider = managePaymentMethodsAnalyticsInteractorProvider;
  }

  /**
   * Resolves all eight providers on every call, in constructor order. If any provider throws, no
   * view model is built, and the values already taken from earlier providers are dropped.
   */
  @Override
  public AddPaymentMethodViewModel get() {
    // newInstance is used here as well, so the constructor call exists in one place only.
    return newInstance(savedStateHandleProvider.get(), creditCardHelperProvider.get(), creditCardLogoProvider.get(), paymentRepositoryRefactoredProvider.get(), getUserCountryUseCaseProvider.get(), postCodeFormatterProvider.get(), getBillingAddressUseCaseProvider.get(), managePaymentMethodsAnalyticsInteractorProvider.get());
  }

  /**
   * A static form of the constructor. It does no null checks of its own, so a null provider only
   * fails later, when get calls it.
   */
  public static AddPaymentMethodViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreditCardHelper> creditCardHelperProvider,
      Provider<CreditCardLogo> creditCardLogoProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider,
      Provider<PostCodeFormatter> postCodeFormatterProvider,
      Provider<GetBillingAddressUseCase> getBillingAddressUseCaseProvider,
      Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider) {
    return new AddPaymentMethodViewModel_Factory(savedStateHandleProvider, creditCardHelperProvider, creditCardLogoProvider, paymentRepositoryRefactoredProvider, getUserCountryUseCaseProvider, postCodeFormatterProvider, getBillingAddressUseCaseProvider, managePaymentMethodsAnalyticsInteractorProvider);
  }

  /**
   * Passes the eight values straight to the view model constructor in the same order, so a caller
   * that already holds them can build a view model without any providers.
   */
  public static AddPaymentMethodViewModel newInstance(SavedStateHandle savedStateHandle,
      CreditCardHelper creditCardHelper, CreditCardLogo creditCardLogo,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      GetUserCountryUseCase getUserCountryUseCase, PostCodeFormatter postCodeFormatter,
      GetBillingAddressUseCase getBillingAddressUseCase,
      ManagePaymentMethodsAnalyticsInteractor managePaymentMethodsAnalyticsInteractor) {
    return new AddPaymentMethodViewModel(savedStateHandle, creditCardHelper, creditCardLogo, paymentRepositoryRefactored, getUserCountryUseCase, postCodeFormatter, getBillingAddressUseCase, managePaymentMethodsAnalyticsInteractor);
  }
}

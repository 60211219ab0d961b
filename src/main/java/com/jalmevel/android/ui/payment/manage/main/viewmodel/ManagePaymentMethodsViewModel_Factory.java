/*
 * Builds ManagePaymentMethodsViewModel from six dependencies: a sorted payment-method lookup,
 * selection, a Stripe setup-token use case, the payment repository, deletion, and the analytics
 * interactor. The constructor and create() only store providers. get() then asks each provider
 * once and passes the results to newInstance, which calls the view-model constructor.
 */
package com.jalmevel.android.ui.payment.manage.main.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.DeletePaymentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsSortedUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagePaymentMethodsViewModel_Factory implements Factory<ManagePaymentMethodsViewModel> {
  /**
   * Names and types differ here: a GetPaymentMethodsSortedUseCase sits behind
   * getPaymentMethodsUseCaseProvider. Each value's argument position, not its name, decides which
   * constructor parameter it fills.
   */
  private final Provider<GetPaymentMethodsSortedUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider;

  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

  private final Provider<ManagePaymentMethodsAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * The providers arrive in the same order in which newInstance takes their values. Because all
   * six types differ, the compiler rejects a call whose order does not match.
   */
  public ManagePaymentMethodsViewModel_Factory(
      Provider<GetPaymentMethodsSortedUseCase> getPaymentMethodsUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<ManagePaymentMethodsAnalyticsInteractor> analyticsInteractorProvider) {
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.selectPaymentMethodUseCaseProvider = selectPaymentMethodUseCaseProvider;
    this.getStripePaymentMethodSetupTokenUseCaseProvider = getStripePaymentMethodSetupTokenUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ManagePaymentMethodsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. Every
    // get() asks all six again, so unscoped bindings give each view model its own use cases and
    // repository.
    return newInstance(getPaymentMethodsUseCaseProvider.get(), selectPaymentMethodUseCaseProvider.get(), getStripePaymentMethodSetupTokenUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), deletePaymentMethodUseCaseProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Only wraps the constructor, so no dependency is resolved until get() runs.
   */
  public static ManagePaymentMethodsViewModel_Factory create(
      Provider<GetPaymentMethodsSortedUseCase> getPaymentMethodsUseCaseProvider,
      Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<ManagePaymentMethodsAnalyticsInteractor> analyticsInteractorProvider) {
    return new ManagePaymentMethodsViewModel_Factory(getPaymentMethodsUseCaseProvider, selectPaymentMethodUseCaseProvider, getStripePaymentMethodSetupTokenUseCaseProvider, paymentRepositoryRefactoredProvider, deletePaymentMethodUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * Lets a caller that already holds the six objects build the view model without providers. Here
   * the repository parameter is paymentRepository, while its provider is
   * paymentRepositoryRefactoredProvider.
   */
  public static ManagePaymentMethodsViewModel newInstance(
      GetPaymentMethodsSortedUseCase getPaymentMethodsUseCase,
      SelectPaymentMethodUseCase selectPaymentMethodUseCase,
      GetStripePaymentMethodSetupTokenUseCase getStripePaymentMethodSetupTokenUseCase,
      PaymentRepositoryRefactored paymentRepository, DeletePaymentMethodUseCase deletePaymentMethodUseCase,
      ManagePaymentMethodsAnalyticsInteractor analyticsInteractor) {
    return new ManagePaymentMethodsViewModel(getPaymentMethodsUseCase, selectPaymentMethodUseCase, getStripePaymentMethodSetupTokenUseCase, paymentRepository, deletePaymentMethodUseCase, analyticsInteractor);
  }
}

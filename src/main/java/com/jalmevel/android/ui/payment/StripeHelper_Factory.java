/*
 * Builds StripeHelper objects from two repository providers, one of AccountRepositoryRefactored
 * and one of PaymentRepositoryRefactored. The constructor and create only store the providers.
 * get() reads each provider once per call and passes the results, account repository first, to
 * newInstance. newInstance calls the StripeHelper constructor, and
 * StripeCheckoutCoordinator_Factory takes a provider of the StripeHelper type built here.
 */
package com.jalmevel.android.ui.payment;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StripeHelper_Factory implements Factory<StripeHelper> {
  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public StripeHelper_Factory(Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public StripeHelper get() {
    // The account provider is read before the payment provider, following newInstance's parameter
    // order. If the first read throws, the second provider is never called and no helper is built.
    return newInstance(accountRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get());
  }

  public static StripeHelper_Factory create(Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new StripeHelper_Factory(accountRepositoryProvider, paymentRepositoryRefactoredProvider);
  }

  public static StripeHelper newInstance(AccountRepositoryRefactored accountRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    // newInstance is the only place here that calls the StripeHelper constructor, so its parameter
    // order must follow that constructor.
    return new StripeHelper(accountRepository, paymentRepositoryRefactored);
  }
}

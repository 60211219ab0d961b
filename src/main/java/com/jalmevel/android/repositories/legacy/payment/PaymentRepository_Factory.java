/*
 * Builds PaymentRepository objects for Dagger from six dependencies. Each dependency's provider is
 * held in a final field. get() asks every provider for a value, in constructor-parameter order,
 * and passes the values to newInstance, which calls the PaymentRepository constructor directly.
 * create() is the static entry point that puts the six providers into a new factory. The factory
 * keeps no instance of its own, so every get() yields a new repository unless the caller wraps the
 * factory in a scoping provider.
 */
package com.jalmevel.android.repositories.legacy.payment;

import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  /**
   * These are held as providers rather than values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<PaymentHttp> httpProvider;

  private final Provider<ConfigHttp> configHttpProvider;

  private final Provider<AccountPrefs> accountPrefsProvider;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<BraintreePaymentGateway> braintreePaymentGatewayProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public PaymentRepository_Factory(Provider<PaymentHttp> httpProvider,
      Provider<ConfigHttp> configHttpProvider, Provider<AccountPrefs> accountPrefsProvider,
      Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<BraintreePaymentGateway> braintreePaymentGatewayProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.httpProvider = httpProvider;
    this.configHttpProvider = configHttpProvider;
    this.accountPrefsProvider = accountPrefsProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.braintreePaymentGatewayProvider = braintreePaymentGatewayProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public PaymentRepository get() {
    // The six get() calls run left to right in constructor order, so each provider is queried once
    // per call. A provider that throws stops construction before the repository exists.
    return newInstance(httpProvider.get(), configHttpProvider.get(), accountPrefsProvider.get(), paymentPrefsProvider.get(), braintreePaymentGatewayProvider.get(), paymentRepositoryRefactoredProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<PaymentHttp> httpProvider,
      Provider<ConfigHttp> configHttpProvider, Provider<AccountPrefs> accountPrefsProvider,
      Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<BraintreePaymentGateway> braintreePaymentGatewayProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new PaymentRepository_Factory(httpProvider, configHttpProvider, accountPrefsProvider, paymentPrefsProvider, braintreePaymentGatewayProvider, paymentRepositoryRefactoredProvider);
  }

  public static PaymentRepository newInstance(PaymentHttp http, ConfigHttp configHttp,
      AccountPrefs accountPrefs, PaymentPrefs paymentPrefs,
      BraintreePaymentGateway braintreePaymentGateway,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    // Lets callers that already hold all six dependencies build a repository directly, without
    // going through the providers.
    return new PaymentRepository(http, configHttp, accountPrefs, paymentPrefs, braintreePaymentGateway, paymentRepositoryRefactored);
  }
}

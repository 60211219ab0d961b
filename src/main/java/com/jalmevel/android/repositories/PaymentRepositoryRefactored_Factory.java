/*
 * Builds PaymentRepositoryRefactored objects from payment and checkout prefs, two payment HTTP
 * clients, a payment-methods DAO, a wallet PaymentsClient, a product-flow analytics interactor and
 * FirebaseAnalytics. The constructor stores the eight providers without calling them, so nothing
 * is resolved until get(). Each get() call asks every provider once, in parameter order, and
 * passes the results to newInstance. The class carries singleton scope metadata but caches nothing
 * itself, so reuse of one repository depends on whatever wraps this factory.
 */
package com.jalmevel.android.repositories;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.prefs.CheckoutPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentRepositoryRefactored_Factory implements Factory<PaymentRepositoryRefactored> {
  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<CheckoutPrefs> checkoutPrefsProvider;

  private final Provider<PaymentHttp> paymentHttpProvider;

  // Has the same simple name as the imported PaymentHttp from network.managers but is a different
  // type from modules.network.http. That is why the fully qualified name appears wherever it is
  // used.
  private final Provider<com.jalmevel.android.modules.network.http.PaymentHttp> paymentHttpRefactoredProvider;

  private final Provider<PaymentMethodsDao> paymentMethodsDaoProvider;

  // This client and FirebaseAnalytics come from outside libraries. The factory treats them like
  // any other dependency and resolves them only inside get().
  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public PaymentRepositoryRefactored_Factory(Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<CheckoutPrefs> checkoutPrefsProvider,
      Provider<PaymentHttp> paymentHttpProvider,
      Provider<com.jalmevel.android.modules.network.http.PaymentHttp> paymentHttpRefactoredProvider,
      Provider<PaymentMethodsDao> paymentMethodsDaoProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.checkoutPrefsProvider = checkoutPrefsProvider;
    this.paymentHttpProvider = paymentHttpProvider;
    this.paymentHttpRefactoredProvider = paymentHttpRefactoredProvider;
    this.paymentMethodsDaoProvider = paymentMethodsDaoProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.productFlowAnalyticsInteractorProvider = productFlowAnalyticsInteractorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public PaymentRepositoryRefactored get() {
    // Makes eight provider calls, evaluated left to right. If one throws, the calls after it are
    // skipped and no repository is returned. The results are passed by position, so their order
    // has to match newInstance.
    return newInstance(paymentPrefsProvider.get(), checkoutPrefsProvider.get(), paymentHttpProvider.get(), paymentHttpRefactoredProvider.get(), paymentMethodsDaoProvider.get(), paymentsClientProvider.get(), productFlowAnalyticsInteractorProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static PaymentRepositoryRefactored_Factory create(Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<CheckoutPrefs> checkoutPrefsProvider,
      Provider<PaymentHttp> paymentHttpProvider,
      Provider<com.jalmevel.android.modules.network.http.PaymentHttp> paymentHttpRefactoredProvider,
      Provider<PaymentMethodsDao> paymentMethodsDaoProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new PaymentRepositoryRefactored_Factory(paymentPrefsProvider, checkoutPrefsProvider, paymentHttpProvider, paymentHttpRefactoredProvider, paymentMethodsDaoProvider, paymentsClientProvider, productFlowAnalyticsInteractorProvider, firebaseAnalyticsProvider);
  }

  // Builds the repository directly from resolved values, skipping the providers. Each of the eight
  // parameters has a distinct type, so an argument placed in the wrong slot does not compile.
  public static PaymentRepositoryRefactored newInstance(PaymentPrefs paymentPrefs,
      CheckoutPrefs checkoutPrefs, PaymentHttp paymentHttp,
      com.jalmevel.android.modules.network.http.PaymentHttp paymentHttpRefactored,
      PaymentMethodsDao paymentMethodsDao, PaymentsClient paymentsClient,
      ProductFlowAnalyticsInteractor productFlowAnalyticsInteractor,
      FirebaseAnalytics firebaseAnalytics) {
    return new PaymentRepositoryRefactored(paymentPrefs, checkoutPrefs, paymentHttp, paymentHttpRefactored, paymentMethodsDao, paymentsClient, productFlowAnalyticsInteractor, firebaseAnalytics);
  }
}

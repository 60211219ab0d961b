/*
 * Creates PayForBundleUseCase objects for Dagger from four dependencies: the legacy
 * PaymentRepository, PaymentRepositoryRefactored, PaymentPrefs and PaymentHttp. The providers are
 * captured at construction and only queried inside get(), which resolves all four and forwards
 * them to newInstance. newInstance is a plain constructor call, so code outside the graph can use
 * it with dependencies it already has.
 */
package com.jalmevel.android.use_cases.payments;

import com.jalmevel.android.modules.network.http.PaymentHttp;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PayForBundleUseCase_Factory implements Factory<PayForBundleUseCase> {
  // Two repository providers sit side by side: this one yields the legacy PaymentRepository, the
  // next the refactored one, and the use case receives both.
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<PaymentHttp> paymentHttpProvider;

  public PayForBundleUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<PaymentHttp> paymentHttpProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.paymentHttpProvider = paymentHttpProvider;
  }

  @Override
  public PayForBundleUseCase get() {
    // Each call builds a new use case; the four providers are queried left to right, so an
    // exception from an earlier one stops the later lookups.
    return newInstance(paymentRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), paymentPrefsProvider.get(), paymentHttpProvider.get());
  }

  public static PayForBundleUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<PaymentHttp> paymentHttpProvider) {
    return new PayForBundleUseCase_Factory(paymentRepositoryProvider, paymentRepositoryRefactoredProvider, paymentPrefsProvider, paymentHttpProvider);
  }

  public static PayForBundleUseCase newInstance(PaymentRepository paymentRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored, PaymentPrefs paymentPrefs,
      PaymentHttp paymentHttp) {
    return new PayForBundleUseCase(paymentRepository, paymentRepositoryRefactored, paymentPrefs, paymentHttp);
  }
}

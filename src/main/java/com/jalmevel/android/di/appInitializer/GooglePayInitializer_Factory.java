/*
 * Factory Dagger uses to build GooglePayInitializer with a PaymentRepository drawn from a stored
 * provider; the static newInstance() takes the repository directly instead.
 */
package com.jalmevel.android.di.appInitializer;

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
    "rawtypes"
})
public final class GooglePayInitializer_Factory implements Factory<GooglePayInitializer> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public GooglePayInitializer_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GooglePayInitializer get() {
    // Resolves the provider at each call, so the repository is looked up only when an initializer
    // is actually requested.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GooglePayInitializer_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    // Not shared: each factory keeps the provider it was given.
    return new GooglePayInitializer_Factory(paymentRepositoryProvider);
  }

  public static GooglePayInitializer newInstance(PaymentRepository paymentRepository) {
    return new GooglePayInitializer(paymentRepository);
  }
}

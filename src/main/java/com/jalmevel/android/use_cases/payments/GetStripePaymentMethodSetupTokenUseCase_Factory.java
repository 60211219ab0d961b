/*
 * Builds a GetStripePaymentMethodSetupTokenUseCase for Dagger by implementing its Factory, so each
 * get() call pulls a PaymentRepositoryRefactored from the stored provider and hands it to the use
 * case constructor through newInstance. create wraps a provider in a new factory. newInstance lets
 * callers that already hold a repository build the use case directly.
 */
package com.jalmevel.android.use_cases.payments;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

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
public final class GetStripePaymentMethodSetupTokenUseCase_Factory implements Factory<GetStripePaymentMethodSetupTokenUseCase> {
  // Holds a provider rather than the repository itself, so no repository is looked up until get()
  // runs.
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  public GetStripePaymentMethodSetupTokenUseCase_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetStripePaymentMethodSetupTokenUseCase get() {
    // Nothing is cached here, so every call constructs a new use case around whatever the provider
    // returns.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static GetStripePaymentMethodSetupTokenUseCase_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider) {
    return new GetStripePaymentMethodSetupTokenUseCase_Factory(paymentRepositoryProvider);
  }

  public static GetStripePaymentMethodSetupTokenUseCase newInstance(
      PaymentRepositoryRefactored paymentRepository) {
    return new GetStripePaymentMethodSetupTokenUseCase(paymentRepository);
  }
}

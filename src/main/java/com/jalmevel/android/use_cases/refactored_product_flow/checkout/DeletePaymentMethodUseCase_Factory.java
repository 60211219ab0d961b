/*
 * Supplies DeletePaymentMethodUseCase instances wired with a PaymentMethodsDao from the database
 * module and a PaymentHttp from the network managers, both resolved from providers on each get
 * call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.modules.database.daos.PaymentMethodsDao;
import com.jalmevel.android.network.managers.PaymentHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeletePaymentMethodUseCase_Factory implements Factory<DeletePaymentMethodUseCase> {
  /**
   * Unlike the other checkout factories in this package, this one depends directly on a DAO and an
   * HTTP manager rather than on a repository.
   */
  private final Provider<PaymentMethodsDao> paymentMethodsDaoProvider;

  private final Provider<PaymentHttp> paymentHttpProvider;

  public DeletePaymentMethodUseCase_Factory(Provider<PaymentMethodsDao> paymentMethodsDaoProvider,
      Provider<PaymentHttp> paymentHttpProvider) {
    this.paymentMethodsDaoProvider = paymentMethodsDaoProvider;
    this.paymentHttpProvider = paymentHttpProvider;
  }

  @Override
  public DeletePaymentMethodUseCase get() {
    // The DAO is resolved before the HTTP manager, and each call builds a new use case.
    return newInstance(paymentMethodsDaoProvider.get(), paymentHttpProvider.get());
  }

  public static DeletePaymentMethodUseCase_Factory create(
      Provider<PaymentMethodsDao> paymentMethodsDaoProvider,
      Provider<PaymentHttp> paymentHttpProvider) {
    return new DeletePaymentMethodUseCase_Factory(paymentMethodsDaoProvider, paymentHttpProvider);
  }

  public static DeletePaymentMethodUseCase newInstance(PaymentMethodsDao paymentMethodsDao,
      PaymentHttp paymentHttp) {
    // Arguments pass through unchanged, with no null check.
    return new DeletePaymentMethodUseCase(paymentMethodsDao, paymentHttp);
  }
}

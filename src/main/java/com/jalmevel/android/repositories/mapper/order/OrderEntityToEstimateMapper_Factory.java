/*
 * Dagger factory for OrderEntityToEstimateMapper. get() resolves a PaymentRepositoryRefactored
 * from the held provider and passes it to newInstance, which constructs the mapper. create() wraps
 * a provider in a new factory.
 */
package com.jalmevel.android.repositories.mapper.order;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderEntityToEstimateMapper_Factory implements Factory<OrderEntityToEstimateMapper> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  public OrderEntityToEstimateMapper_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public OrderEntityToEstimateMapper get() {
    // Every get() builds a new mapper and asks the provider again for the repository, so mappers
    // share one repository only if that provider is scoped.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static OrderEntityToEstimateMapper_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider) {
    return new OrderEntityToEstimateMapper_Factory(paymentRepositoryProvider);
  }

  public static OrderEntityToEstimateMapper newInstance(
      PaymentRepositoryRefactored paymentRepository) {
    return new OrderEntityToEstimateMapper(paymentRepository);
  }
}

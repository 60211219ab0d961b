/*
 * Serves Dagger a PaymentRepository from the payment repositories package, built by
 * RepositoryModule.providePaymentRepository. get() and direct callers share the static
 * providePaymentRepository, which holds the null check.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.payment.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidePaymentRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public PaymentRepository get() {
    return providePaymentRepository(module);
  }

  public static RepositoryModule_ProvidePaymentRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidePaymentRepositoryFactory(module);
  }

  public static PaymentRepository providePaymentRepository(RepositoryModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with the message below on a null
    // result. Otherwise it returns the value unchanged.
    return Preconditions.checkNotNull(
        instance.providePaymentRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

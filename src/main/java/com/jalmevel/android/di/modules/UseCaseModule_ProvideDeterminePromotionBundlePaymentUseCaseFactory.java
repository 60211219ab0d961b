/*
 * Builds a DeterminePromotionBundlePaymentUseCase from a PaymentRepository and a
 * PromotionsRepository through UseCaseModule.provideDeterminePromotionBundlePaymentUseCase. It
 * shares both repository types with the DeterminePaymentUseCase factory, so both use cases receive
 * whatever instances the graph binds for those types. get asks the payment provider before the
 * promotions provider, then delegates to the static helper, which rejects a null result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope is recorded as metadata only. This class keeps no instance and builds a fresh use case on
 * every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideDeterminePromotionBundlePaymentUseCaseFactory implements Factory<DeterminePromotionBundlePaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public UseCaseModule_ProvideDeterminePromotionBundlePaymentUseCaseFactory(UseCaseModule module,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    this.module = module;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public DeterminePromotionBundlePaymentUseCase get() {
    return provideDeterminePromotionBundlePaymentUseCase(module, paymentRepositoryProvider.get(), promotionsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideDeterminePromotionBundlePaymentUseCaseFactory create(
      UseCaseModule module, Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new UseCaseModule_ProvideDeterminePromotionBundlePaymentUseCaseFactory(module, paymentRepositoryProvider, promotionsRepositoryProvider);
  }

  public static DeterminePromotionBundlePaymentUseCase provideDeterminePromotionBundlePaymentUseCase(
      UseCaseModule instance, PaymentRepository paymentRepository,
      PromotionsRepository promotionsRepository) {
    // A null from the module method becomes a NullPointerException here, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeterminePromotionBundlePaymentUseCase(paymentRepository, promotionsRepository));
  }
}

/*
 * Creates CompleteMembershipUseCase objects from three repositories of the legacy package:
 * payment, subscription and promotions. The constructor and create() only store the providers.
 * Each get() resolves them in that order and forwards the results to newInstance.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompleteMembershipUseCase_Factory implements Factory<CompleteMembershipUseCase> {
  /**
   * Payment repository comes from the legacy payment subpackage, not from the refactored
   * repositories used by other membership factories here.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public CompleteMembershipUseCase_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public CompleteMembershipUseCase get() {
    // Each call yields a new use case. The three providers are asked once per call, payment first
    // and promotions last.
    return newInstance(paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), promotionsRepositoryProvider.get());
  }

  public static CompleteMembershipUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new CompleteMembershipUseCase_Factory(paymentRepositoryProvider, subscriptionRepositoryProvider, promotionsRepositoryProvider);
  }

  /**
   * Argument order mirrors the use case constructor; reordering either side alone would break the
   * wiring.
   */
  public static CompleteMembershipUseCase newInstance(PaymentRepository paymentRepository,
      SubscriptionRepository subscriptionRepository,
      PromotionsRepository promotionsRepository) {
    return new CompleteMembershipUseCase(paymentRepository, subscriptionRepository, promotionsRepository);
  }
}

/*
 * Builds SaleViewModel instances for Dagger from seven Providers. These supply the sale, credits,
 * payment and subscription repositories, the analytics repository, a PurchaseAnalyticsInteractor
 * and a SaleAnalyticsInteractor. The constructor, or create, stores the Providers without
 * resolving them. Every get() resolves all seven in order and passes them to newInstance, which
 * calls the SaleViewModel constructor, so each request produces a new view model. newInstance is
 * also usable directly when the dependencies already exist, bypassing the Providers entirely.
 */
package com.jalmevel.android.ui.sale;

import com.jalmevel.android.repositories.SaleRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;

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
    "KotlinInternalInJava"
})
public final class SaleViewModel_Factory implements Factory<SaleViewModel> {
  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Despite the generic field name, this Provider yields a PurchaseAnalyticsInteractor. It fills
  // the constructor's analyticsInteractor parameter, separate from the SaleAnalyticsInteractor
  // supplied just below.
  private final Provider<PurchaseAnalyticsInteractor> analyticsInteractorProvider;

  // Supplies the sale-specific interactor, the last of the seven constructor arguments.
  private final Provider<SaleAnalyticsInteractor> saleAnalyticsInteractorProvider;

  public SaleViewModel_Factory(Provider<SaleRepository> saleRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PurchaseAnalyticsInteractor> analyticsInteractorProvider,
      Provider<SaleAnalyticsInteractor> saleAnalyticsInteractorProvider) {
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.saleAnalyticsInteractorProvider = saleAnalyticsInteractorProvider;
  }

  @Override
  public SaleViewModel get() {
    // Providers are queried left to right in constructor order, from saleRepository through
    // saleAnalyticsInteractor. If one throws, the later ones are not queried and no view model is
    // created.
    return newInstance(saleRepositoryProvider.get(), creditsRepositoryProvider.get(), paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), analyticsRepositoryProvider.get(), analyticsInteractorProvider.get(), saleAnalyticsInteractorProvider.get());
  }

  public static SaleViewModel_Factory create(Provider<SaleRepository> saleRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PurchaseAnalyticsInteractor> analyticsInteractorProvider,
      Provider<SaleAnalyticsInteractor> saleAnalyticsInteractorProvider) {
    return new SaleViewModel_Factory(saleRepositoryProvider, creditsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, analyticsRepositoryProvider, analyticsInteractorProvider, saleAnalyticsInteractorProvider);
  }

  public static SaleViewModel newInstance(SaleRepository saleRepository,
      CreditsRepository creditsRepository, PaymentRepository paymentRepository,
      SubscriptionRepository subscriptionRepository, AnalyticsRepository analyticsRepository,
      PurchaseAnalyticsInteractor analyticsInteractor,
      SaleAnalyticsInteractor saleAnalyticsInteractor) {
    // A straight pass-through to the constructor with no validation; the two interactor parameters
    // differ in type, so swapping them fails to compile rather than misbehaving at runtime.
    return new SaleViewModel(saleRepository, creditsRepository, paymentRepository, subscriptionRepository, analyticsRepository, analyticsInteractor, saleAnalyticsInteractor);
  }
}

/*
 * Builds GetCreditUpsellBundlesUseCase objects for Dagger from five providers: the refactored
 * product, credits and payment repositories, the legacy SubscriptionRepository, and a
 * CreditBundleDbToUiMapper. Construction only stores the providers; get() reads each one once and
 * forwards the values to newInstance, which calls the constructor. GetCreditBundlesUseCase_Factory
 * takes a provider of this use case, so its get() can run this factory's get() first.
 */
package com.jalmevel.android.use_cases.credits;

import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.mapper.credit.CreditBundleDbToUiMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCreditUpsellBundlesUseCase_Factory implements Factory<GetCreditUpsellBundlesUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  /**
   * This field holds the CreditsRepositoryRefactored provider under the shorter name, and create
   * and newInstance use that same name.
   */
  private final Provider<CreditsRepositoryRefactored> creditsRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  /**
   * Unlike the other repository inputs here, subscription comes from the legacy package rather
   * than as SubscriptionRepositoryRefactored, which the bundles and screen-state factories use.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CreditBundleDbToUiMapper> mapperProvider;

  public GetCreditUpsellBundlesUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<CreditsRepositoryRefactored> creditsRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CreditBundleDbToUiMapper> mapperProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetCreditUpsellBundlesUseCase get() {
    // Providers are read in field order, product first and mapper last, and a new use case is
    // returned each time. A null provider fails here with a NullPointerException, because the
    // constructor does not check its arguments.
    return newInstance(productRepositoryRefactoredProvider.get(), creditsRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetCreditUpsellBundlesUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<CreditsRepositoryRefactored> creditsRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CreditBundleDbToUiMapper> mapperProvider) {
    return new GetCreditUpsellBundlesUseCase_Factory(productRepositoryRefactoredProvider, creditsRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider, mapperProvider);
  }

  public static GetCreditUpsellBundlesUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      CreditsRepositoryRefactored creditsRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      SubscriptionRepository subscriptionRepository, CreditBundleDbToUiMapper mapper) {
    return new GetCreditUpsellBundlesUseCase(productRepositoryRefactored, creditsRepository, paymentRepositoryRefactored, subscriptionRepository, mapper);
  }
}

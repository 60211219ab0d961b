/*
 * Builds PromotionsViewModel instances from seven providers covering account, promotions,
 * analytics, product content, subscription and credits sources plus a promotion analytics
 * interactor. The constructor or create only stores the providers. Each get call pulls one value
 * from every provider and passes the values in constructor order to newInstance, which calls the
 * view model constructor. No result is kept, so every get returns a new view model. Sharing of the
 * dependencies inside is decided by the providers passed in.
 */
package com.jalmevel.android.ui.promotions;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionsViewModel_Factory implements Factory<PromotionsViewModel> {
  /**
   * Every field holds a provider rather than a resolved object, so resolution is delayed until get
   * and repeated on each call.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  /**
   * Feeds the view model's last constructor argument. It is a separate dependency from the
   * AnalyticsRepository provider above, though both relate to analytics.
   */
  private final Provider<PromotionAnalyticsInteractor> analyticsInteractorProvider;

  public PromotionsViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PromotionAnalyticsInteractor> analyticsInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.getProductContentUseCaseProvider = getProductContentUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public PromotionsViewModel get() {
    // Resolves the seven providers left to right in constructor parameter order, then constructs.
    // A provider that throws ends the call with no view model created.
    return newInstance(accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), getProductContentUseCaseProvider.get(), subscriptionRepositoryProvider.get(), creditsRepositoryProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each call returns a new factory, with no instance
   * shared between calls.
   */
  public static PromotionsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PromotionAnalyticsInteractor> analyticsInteractorProvider) {
    return new PromotionsViewModel_Factory(accountRepositoryProvider, promotionsRepositoryProvider, analyticsRepositoryProvider, getProductContentUseCaseProvider, subscriptionRepositoryProvider, creditsRepositoryProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies, so callers holding instances can
   * skip the providers entirely.
   */
  public static PromotionsViewModel newInstance(AccountRepository accountRepository,
      PromotionsRepository promotionsRepository, AnalyticsRepository analyticsRepository,
      GetProductContentUseCase getProductContentUseCase,
      SubscriptionRepository subscriptionRepository, CreditsRepository creditsRepository,
      PromotionAnalyticsInteractor analyticsInteractor) {
    return new PromotionsViewModel(accountRepository, promotionsRepository, analyticsRepository, getProductContentUseCase, subscriptionRepository, creditsRepository, analyticsInteractor);
  }
}

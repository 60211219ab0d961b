/*
 * Builds a SignUpUseCase from nine dependencies: the legacy account, analytics, promotions,
 * credits and subscription repositories, the refactored account repository, the experiments
 * repository, and two analytics interactors from the onboarding and promotions UI packages. Each
 * arrives as a provider that the constructor only stores. get() resolves all nine and passes them
 * to newInstance(), which calls the use case constructor, so every get() yields a new use case.
 * create() is the static way to build the factory, and newInstance() builds the use case from
 * resolved objects without going through providers.
 */
package com.jalmevel.android.use_cases.on_boarding;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.onboarding.OnBoardingAnalyticsInteractor;
import com.jalmevel.android.ui.promotions.PromotionAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty metadata annotations record no scope or qualifier for SignUpUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpUseCase_Factory implements Factory<SignUpUseCase> {
  /**
   * This legacy AccountRepository and the AccountRepositoryRefactored below are distinct types,
   * and both are handed to the use case, so replacing one provider leaves the other untouched.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * The two interactor providers come from UI packages rather than repositories. get() resolves
   * them last, promotions before onboarding.
   */
  private final Provider<PromotionAnalyticsInteractor> promotionAnalyticsInteractorProvider;

  private final Provider<OnBoardingAnalyticsInteractor> onBoardingAnalyticsInteractorProvider;

  /**
   * The parameter order here, in create() and in newInstance() is identical, and get() relies on
   * it matching the use case constructor position for position.
   */
  public SignUpUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PromotionAnalyticsInteractor> promotionAnalyticsInteractorProvider,
      Provider<OnBoardingAnalyticsInteractor> onBoardingAnalyticsInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.promotionAnalyticsInteractorProvider = promotionAnalyticsInteractorProvider;
    this.onBoardingAnalyticsInteractorProvider = onBoardingAnalyticsInteractorProvider;
  }

  @Override
  public SignUpUseCase get() {
    // Java evaluates these nine calls left to right, so the legacy account repository is resolved
    // first and the onboarding interactor last. An exception from any provider stops the sequence
    // there and no use case is created, although providers already called have done their work.
    return newInstance(accountRepositoryProvider.get(), accountRepositoryRefactoredProvider.get(), analyticsRepositoryProvider.get(), promotionsRepositoryProvider.get(), creditsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get(), promotionAnalyticsInteractorProvider.get(), onBoardingAnalyticsInteractorProvider.get());
  }

  public static SignUpUseCase_Factory create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PromotionAnalyticsInteractor> promotionAnalyticsInteractorProvider,
      Provider<OnBoardingAnalyticsInteractor> onBoardingAnalyticsInteractorProvider) {
    return new SignUpUseCase_Factory(accountRepositoryProvider, accountRepositoryRefactoredProvider, analyticsRepositoryProvider, promotionsRepositoryProvider, creditsRepositoryProvider, subscriptionRepositoryProvider, experimentsRepositoryProvider, promotionAnalyticsInteractorProvider, onBoardingAnalyticsInteractorProvider);
  }

  public static SignUpUseCase newInstance(AccountRepository accountRepository,
      AccountRepositoryRefactored accountRepositoryRefactored, AnalyticsRepository analyticsRepository,
      PromotionsRepository promotionsRepository, CreditsRepository creditsRepository,
      SubscriptionRepository subscriptionRepository, ExperimentsRepository experimentsRepository,
      PromotionAnalyticsInteractor promotionAnalyticsInteractor,
      OnBoardingAnalyticsInteractor onBoardingAnalyticsInteractor) {
    // Each call constructs a new SignUpUseCase. Whether the nine dependencies are shared between
    // instances is decided by their providers, not here.
    return new SignUpUseCase(accountRepository, accountRepositoryRefactored, analyticsRepository, promotionsRepository, creditsRepository, subscriptionRepository, experimentsRepository, promotionAnalyticsInteractor, onBoardingAnalyticsInteractor);
  }
}

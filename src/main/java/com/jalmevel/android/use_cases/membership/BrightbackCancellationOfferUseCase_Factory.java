/*
 * Builds BrightbackCancellationOfferUseCase objects for Dagger by holding six javax.inject
 * providers and asking each of them for a value whenever get() is called. The constructor and the
 * static create method only store the providers. get() pulls one instance from every provider and
 * hands them to newInstance, which calls the use case constructor with the same six arguments in
 * the same order. Between calls the factory keeps nothing but the stored providers, so whether two
 * get() results share a repository depends only on how each provider is bound.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;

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
    "rawtypes"
})
public final class BrightbackCancellationOfferUseCase_Factory implements Factory<BrightbackCancellationOfferUseCase> {
  // Providers are held rather than values so that each dependency is resolved at get() time, not
  // when the factory is built; the fields are final and set only by the constructor.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  public BrightbackCancellationOfferUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
  }

  @Override
  public BrightbackCancellationOfferUseCase get() {
    // Java evaluates these arguments left to right, so the six providers are queried in field
    // order on every call; nothing is cached, so a second get() asks each provider again.
    return newInstance(subscriptionRepositoryProvider.get(), accountManagerProvider.get(), userCountryUseCaseProvider.get(), creditsRepositoryProvider.get(), accountRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get());
  }

  public static BrightbackCancellationOfferUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    return new BrightbackCancellationOfferUseCase_Factory(subscriptionRepositoryProvider, accountManagerProvider, userCountryUseCaseProvider, creditsRepositoryProvider, accountRepositoryProvider, subscriptionRepositoryRefactoredProvider);
  }

  public static BrightbackCancellationOfferUseCase newInstance(
      SubscriptionRepository subscriptionRepository, TNAccountManager accountManager,
      GetUserCountryUseCase userCountryUseCase, CreditsRepository creditsRepository,
      AccountRepository accountRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored) {
    // Callers that already hold the six dependencies can use this directly and skip the providers;
    // the argument order follows the use case constructor exactly.
    return new BrightbackCancellationOfferUseCase(subscriptionRepository, accountManager, userCountryUseCase, creditsRepository, accountRepository, subscriptionRepositoryRefactored);
  }
}

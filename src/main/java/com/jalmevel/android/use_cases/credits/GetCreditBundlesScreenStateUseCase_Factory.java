/*
 * Builds GetCreditBundlesScreenStateUseCase for Dagger from three providers: the
 * GetCreditBundlesUseCase and the subscription and account repositories. The providers sit in
 * final fields and are read only inside get(), which passes one value from each to newInstance.
 * Because one dependency is itself a use case, resolving it can first pull in that use case's own
 * chain of dependencies.
 */
package com.jalmevel.android.use_cases.credits;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCreditBundlesScreenStateUseCase_Factory implements Factory<GetCreditBundlesScreenStateUseCase> {
  /**
   * If this provider is backed by GetCreditBundlesUseCase_Factory, each run of this factory's
   * get() also builds a new bundles use case, which has six dependencies of its own.
   */
  private final Provider<GetCreditBundlesUseCase> getCreditBundlesUseCaseProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public GetCreditBundlesScreenStateUseCase_Factory(
      Provider<GetCreditBundlesUseCase> getCreditBundlesUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.getCreditBundlesUseCaseProvider = getCreditBundlesUseCaseProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  @Override
  public GetCreditBundlesScreenStateUseCase get() {
    // Arguments are fetched in declaration order: the bundles use case first, then subscription,
    // then account. Each call yields a new screen-state use case.
    return newInstance(getCreditBundlesUseCaseProvider.get(), subscriptionRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  public static GetCreditBundlesScreenStateUseCase_Factory create(
      Provider<GetCreditBundlesUseCase> getCreditBundlesUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new GetCreditBundlesScreenStateUseCase_Factory(getCreditBundlesUseCaseProvider, subscriptionRepositoryRefactoredProvider, accountRepositoryRefactoredProvider);
  }

  public static GetCreditBundlesScreenStateUseCase newInstance(
      GetCreditBundlesUseCase getCreditBundlesUseCase,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    return new GetCreditBundlesScreenStateUseCase(getCreditBundlesUseCase, subscriptionRepositoryRefactored, accountRepositoryRefactored);
  }
}

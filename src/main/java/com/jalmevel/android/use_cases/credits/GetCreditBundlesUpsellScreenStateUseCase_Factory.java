/*
 * Produces GetCreditBundlesUpsellScreenStateUseCase objects for Dagger and takes the same three
 * inputs as the non-upsell screen-state factory in this package: the bundles use case and the
 * subscription and account repositories. The public constructor and create do the same job. get()
 * resolves each provider, and newInstance calls the constructor, so callers can use newInstance
 * with objects they build themselves and skip providers entirely.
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
public final class GetCreditBundlesUpsellScreenStateUseCase_Factory implements Factory<GetCreditBundlesUpsellScreenStateUseCase> {
  /**
   * The provider is stored but not read, so the bundles use case behind it is built only when
   * get() is called.
   */
  private final Provider<GetCreditBundlesUseCase> getCreditBundlesUseCaseProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public GetCreditBundlesUpsellScreenStateUseCase_Factory(
      Provider<GetCreditBundlesUseCase> getCreditBundlesUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.getCreditBundlesUseCaseProvider = getCreditBundlesUseCaseProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  @Override
  public GetCreditBundlesUpsellScreenStateUseCase get() {
    // Resolution runs left to right, and every call yields a separate use case object. The
    // providers, not this class, decide whether the dependencies they hand out are shared between
    // calls.
    return newInstance(getCreditBundlesUseCaseProvider.get(), subscriptionRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  public static GetCreditBundlesUpsellScreenStateUseCase_Factory create(
      Provider<GetCreditBundlesUseCase> getCreditBundlesUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new GetCreditBundlesUpsellScreenStateUseCase_Factory(getCreditBundlesUseCaseProvider, subscriptionRepositoryRefactoredProvider, accountRepositoryRefactoredProvider);
  }

  public static GetCreditBundlesUpsellScreenStateUseCase newInstance(
      GetCreditBundlesUseCase getCreditBundlesUseCase,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    return new GetCreditBundlesUpsellScreenStateUseCase(getCreditBundlesUseCase, subscriptionRepositoryRefactored, accountRepositoryRefactored);
  }
}

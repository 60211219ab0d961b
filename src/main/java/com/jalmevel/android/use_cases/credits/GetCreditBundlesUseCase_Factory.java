/*
 * Creates GetCreditBundlesUseCase objects for Dagger from six providers: the upsell bundles use
 * case and the product, credits, subscription and account repositories. Credits is supplied twice,
 * once as CreditsRepositoryRefactored and once as the legacy CreditsRepository. The providers are
 * stored at construction and read only in get(), which forwards one value from each to
 * newInstance. Both screen-state factories in this package take a GetCreditBundlesUseCase
 * provider, so this factory can sit in the middle of a chain that also reaches
 * GetCreditUpsellBundlesUseCase.
 */
package com.jalmevel.android.use_cases.credits;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CreditsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCreditBundlesUseCase_Factory implements Factory<GetCreditBundlesUseCase> {
  /**
   * When this provider is backed by GetCreditUpsellBundlesUseCase_Factory, reading it builds that
   * use case from its five dependencies before this one is created.
   */
  private final Provider<GetCreditUpsellBundlesUseCase> getCreditUpsellBundlesUseCaseProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

  /**
   * The legacy CreditsRepository and CreditsRepositoryRefactored are separate types with separate
   * providers. Both are passed to the use case constructor, so neither can be dropped here unless
   * that constructor changes.
   */
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public GetCreditBundlesUseCase_Factory(
      Provider<GetCreditUpsellBundlesUseCase> getCreditUpsellBundlesUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.getCreditUpsellBundlesUseCaseProvider = getCreditUpsellBundlesUseCaseProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.creditsRepositoryRefactoredProvider = creditsRepositoryRefactoredProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  @Override
  public GetCreditBundlesUseCase get() {
    // The six providers are read left to right in parameter order, starting with the upsell use
    // case, and a new GetCreditBundlesUseCase is returned on each call.
    return newInstance(getCreditUpsellBundlesUseCaseProvider.get(), productRepositoryRefactoredProvider.get(), creditsRepositoryRefactoredProvider.get(), creditsRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  public static GetCreditBundlesUseCase_Factory create(
      Provider<GetCreditUpsellBundlesUseCase> getCreditUpsellBundlesUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new GetCreditBundlesUseCase_Factory(getCreditUpsellBundlesUseCaseProvider, productRepositoryRefactoredProvider, creditsRepositoryRefactoredProvider, creditsRepositoryProvider, subscriptionRepositoryRefactoredProvider, accountRepositoryRefactoredProvider);
  }

  /**
   * All six parameter types differ, so a reordering of arguments here or in get() is caught at
   * compile time instead of wiring in the wrong repository.
   */
  public static GetCreditBundlesUseCase newInstance(
      GetCreditUpsellBundlesUseCase getCreditUpsellBundlesUseCase,
      ProductRepositoryRefactored productRepositoryRefactored,
      CreditsRepositoryRefactored creditsRepositoryRefactored,
      CreditsRepository creditsRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    return new GetCreditBundlesUseCase(getCreditUpsellBundlesUseCase, productRepositoryRefactored, creditsRepositoryRefactored, creditsRepository, subscriptionRepositoryRefactored, accountRepositoryRefactored);
  }
}

/*
 * Supplies UnlimitedMembershipEligibilityUseCase instances to Dagger from providers of the
 * refactored subscription and account repositories, unlike the legacy repositories used by the
 * incentive and upgrade offer factories. The constructor and create store the two providers. get()
 * resolves both and passes them to newInstance, which calls the use case constructor with the
 * subscription repository first. No value is kept between calls.
 */
package com.jalmevel.android.use_cases.membership;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnlimitedMembershipEligibilityUseCase_Factory implements Factory<UnlimitedMembershipEligibilityUseCase> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public UnlimitedMembershipEligibilityUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  @Override
  public UnlimitedMembershipEligibilityUseCase get() {
    // Each call asks both providers anew, in argument order; whether repeated calls share
    // repository objects depends on how those providers are bound.
    return newInstance(subscriptionRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  public static UnlimitedMembershipEligibilityUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new UnlimitedMembershipEligibilityUseCase_Factory(subscriptionRepositoryRefactoredProvider, accountRepositoryRefactoredProvider);
  }

  public static UnlimitedMembershipEligibilityUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    // Callers holding both repositories can call this directly; it performs no checks of its own
    // before constructing.
    return new UnlimitedMembershipEligibilityUseCase(subscriptionRepositoryRefactored, accountRepositoryRefactored);
  }
}

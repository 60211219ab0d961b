/*
 * Creates GetReferrerDashboardUrlUseCase instances from two providers held in final fields: a
 * referral repository provider and an account repository provider. The constructor or create runs
 * once, then get() runs for each request, resolving both providers and calling newInstance. No
 * caching happens here, so each request yields a fresh use case.
 */
package com.jalmevel.android.use_cases.refer_friend;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ReferFriendRepository;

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
public final class GetReferrerDashboardUrlUseCase_Factory implements Factory<GetReferrerDashboardUrlUseCase> {
  private final Provider<ReferFriendRepository> rafRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  public GetReferrerDashboardUrlUseCase_Factory(
      Provider<ReferFriendRepository> rafRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    this.rafRepositoryProvider = rafRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetReferrerDashboardUrlUseCase get() {
    // Each call queries both providers once. For example, three get() calls make six provider
    // lookups and return three distinct use cases.
    return newInstance(rafRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static GetReferrerDashboardUrlUseCase_Factory create(
      Provider<ReferFriendRepository> rafRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    return new GetReferrerDashboardUrlUseCase_Factory(rafRepositoryProvider, accountRepositoryProvider);
  }

  // Public, so a caller holding ready repositories can build the use case without any providers.
  public static GetReferrerDashboardUrlUseCase newInstance(ReferFriendRepository rafRepository,
      AccountRepositoryRefactored accountRepository) {
    return new GetReferrerDashboardUrlUseCase(rafRepository, accountRepository);
  }
}

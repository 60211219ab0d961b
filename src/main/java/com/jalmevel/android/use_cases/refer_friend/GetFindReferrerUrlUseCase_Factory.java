/*
 * Supplies GetFindReferrerUrlUseCase instances to Dagger from two stored providers, one for
 * ReferFriendRepository and one for AccountRepositoryRefactored. Each get() takes one value from
 * each provider and passes them to newInstance. Nothing is cached, so every call returns a new use
 * case.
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
public final class GetFindReferrerUrlUseCase_Factory implements Factory<GetFindReferrerUrlUseCase> {
  private final Provider<ReferFriendRepository> rafRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  public GetFindReferrerUrlUseCase_Factory(Provider<ReferFriendRepository> rafRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    this.rafRepositoryProvider = rafRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetFindReferrerUrlUseCase get() {
    // Java evaluates arguments left to right, so the referral repository is fetched first. If its
    // provider throws, the account provider is never called.
    return newInstance(rafRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static GetFindReferrerUrlUseCase_Factory create(
      Provider<ReferFriendRepository> rafRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    return new GetFindReferrerUrlUseCase_Factory(rafRepositoryProvider, accountRepositoryProvider);
  }

  // Skips the providers and builds the use case straight from ready repository instances.
  public static GetFindReferrerUrlUseCase newInstance(ReferFriendRepository rafRepository,
      AccountRepositoryRefactored accountRepository) {
    return new GetFindReferrerUrlUseCase(rafRepository, accountRepository);
  }
}

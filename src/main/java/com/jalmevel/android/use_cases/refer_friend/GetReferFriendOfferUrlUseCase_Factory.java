/*
 * Builds GetReferFriendOfferUrlUseCase objects for Dagger. The constructor sets a
 * ReferFriendRepository provider and an AccountRepositoryRefactored provider once. get() resolves
 * both and delegates to newInstance, so two calls to get() produce two separate use case objects,
 * each built from whatever the providers return at that moment.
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
public final class GetReferFriendOfferUrlUseCase_Factory implements Factory<GetReferFriendOfferUrlUseCase> {
  private final Provider<ReferFriendRepository> rafRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  public GetReferFriendOfferUrlUseCase_Factory(
      Provider<ReferFriendRepository> rafRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    this.rafRepositoryProvider = rafRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetReferFriendOfferUrlUseCase get() {
    // Argument order must match the use case constructor: referral repository first, account
    // repository second.
    return newInstance(rafRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  // Static counterpart of the constructor. It adds no checks, so null providers are stored as
  // given and only fail when get() calls them.
  public static GetReferFriendOfferUrlUseCase_Factory create(
      Provider<ReferFriendRepository> rafRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    return new GetReferFriendOfferUrlUseCase_Factory(rafRepositoryProvider, accountRepositoryProvider);
  }

  public static GetReferFriendOfferUrlUseCase newInstance(ReferFriendRepository rafRepository,
      AccountRepositoryRefactored accountRepository) {
    return new GetReferFriendOfferUrlUseCase(rafRepository, accountRepository);
  }
}

/*
 * Supplies GetInfoBannerUseCase to Dagger, each instance built around the legacy AccountRepository
 * that the stored provider returns when get() is called.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.repositories.legacy.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetInfoBannerUseCase_Factory implements Factory<GetInfoBannerUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetInfoBannerUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetInfoBannerUseCase get() {
    // Nothing is cached: each call queries the provider again and constructs a new use case, so
    // the result holds whatever repository the provider returns at that time.
    return newInstance(accountRepositoryProvider.get());
  }

  public static GetInfoBannerUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetInfoBannerUseCase_Factory(accountRepositoryProvider);
  }

  public static GetInfoBannerUseCase newInstance(AccountRepository accountRepository) {
    return new GetInfoBannerUseCase(accountRepository);
  }
}

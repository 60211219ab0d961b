/*
 * Dagger factory for GetSaleBannerUseCase; it stores a provider of the legacy AccountRepository
 * and resolves it inside get().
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
public final class GetSaleBannerUseCase_Factory implements Factory<GetSaleBannerUseCase> {
  /**
   * This is the same dependency type that GetInfoBannerUseCase_Factory uses. This class shares no
   * instances with that factory, so any sharing comes from the providers passed in.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetSaleBannerUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetSaleBannerUseCase get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static GetSaleBannerUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetSaleBannerUseCase_Factory(accountRepositoryProvider);
  }

  /**
   * Direct construction path, which get() also uses.
   */
  public static GetSaleBannerUseCase newInstance(AccountRepository accountRepository) {
    return new GetSaleBannerUseCase(accountRepository);
  }
}

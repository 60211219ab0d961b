/*
 * Builds a SocialAuthUseCase from the legacy AccountRepository alone: get() resolves the single
 * provider and passes the result to the constructor, returning a new use case each time.
 */
package com.jalmevel.android.use_cases.on_boarding;

import com.jalmevel.android.repositories.legacy.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With empty metadata, no scope or qualifier is recorded.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialAuthUseCase_Factory implements Factory<SocialAuthUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public SocialAuthUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SocialAuthUseCase get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static SocialAuthUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SocialAuthUseCase_Factory(accountRepositoryProvider);
  }

  /**
   * newInstance() builds the use case directly from an account repository already in hand,
   * bypassing the provider.
   */
  public static SocialAuthUseCase newInstance(AccountRepository accountRepository) {
    return new SocialAuthUseCase(accountRepository);
  }
}

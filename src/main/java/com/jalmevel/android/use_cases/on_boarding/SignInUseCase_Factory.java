/*
 * Builds a SignInUseCase from the legacy AccountRepository and AnalyticsRepository. Each is held
 * behind a provider until get() resolves both, account first, and passes them to the constructor.
 */
package com.jalmevel.android.use_cases.on_boarding;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, and each get() call builds a new SignInUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInUseCase_Factory implements Factory<SignInUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public SignInUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SignInUseCase get() {
    return newInstance(accountRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static SignInUseCase_Factory create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SignInUseCase_Factory(accountRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * newInstance() bypasses the providers, so code holding both repositories can build the use case
   * with the same arguments get() would pass.
   */
  public static SignInUseCase newInstance(AccountRepository accountRepository,
      AnalyticsRepository analyticsRepository) {
    return new SignInUseCase(accountRepository, analyticsRepository);
  }
}

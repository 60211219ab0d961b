/*
 * Provides SyncAddressesUseCase by resolving an AddressRepositoryRefactored, an AccountRepository
 * and an AnalyticsSender, then handing all three to UseCaseModule.provideSyncAddressesUseCase.
 * Dependencies flow from the providers captured at construction, through get, into the static
 * provide method and finally into the module. The module's result passes through a null check, so
 * get either returns a non-null use case or throws.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideSyncAddressesUseCaseFactory implements Factory<SyncAddressesUseCase> {
  private final UseCaseModule module;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * The analytics dependency is requested alongside the two repositories on every get. The
   * analytics binding must therefore be resolvable wherever this use case is requested.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public UseCaseModule_ProvideSyncAddressesUseCaseFactory(UseCaseModule module,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public SyncAddressesUseCase get() {
    // Provider calls run left to right: address repository, then account repository, then
    // analytics sender. An exception from any of them aborts the call before the module is
    // reached.
    return provideSyncAddressesUseCase(module, addressRepositoryRefactoredProvider.get(), accountRepositoryProvider.get(), analyticsSenderProvider.get());
  }

  public static UseCaseModule_ProvideSyncAddressesUseCaseFactory create(UseCaseModule module,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new UseCaseModule_ProvideSyncAddressesUseCaseFactory(module, addressRepositoryRefactoredProvider, accountRepositoryProvider, analyticsSenderProvider);
  }

  public static SyncAddressesUseCase provideSyncAddressesUseCase(UseCaseModule instance,
      AddressRepositoryRefactored addressRepositoryRefactored,
      AccountRepository accountRepository, AnalyticsSender analyticsSender) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncAddressesUseCase(addressRepositoryRefactored, accountRepository, analyticsSender));
  }
}

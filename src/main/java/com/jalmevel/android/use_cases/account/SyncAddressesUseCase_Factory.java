/*
 * Builds SyncAddressesUseCase objects for Dagger from providers of the refactored address
 * repository, the account repository and the analytics sender. create() and the constructor only
 * store the providers. get() resolves all three on each call and routes them through
 * newInstance(), so each call returns a separate use case built from whatever the providers give
 * at that moment.
 */
package com.jalmevel.android.use_cases.account;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncAddressesUseCase_Factory implements Factory<SyncAddressesUseCase> {
  /**
   * Nothing is resolved at construction time; keeping providers lets the factory be built before
   * the repositories exist.
   */
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public SyncAddressesUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public SyncAddressesUseCase get() {
    // Each provider's get() runs once per call, in argument order; if one throws, the later
    // providers are not asked and no use case is built.
    return newInstance(addressRepositoryRefactoredProvider.get(), accountRepositoryProvider.get(), analyticsSenderProvider.get());
  }

  public static SyncAddressesUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new SyncAddressesUseCase_Factory(addressRepositoryRefactoredProvider, accountRepositoryProvider, analyticsSenderProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the use case directly, skipping the
   * providers; get() also goes through it, so both paths construct the use case the same way.
   */
  public static SyncAddressesUseCase newInstance(AddressRepositoryRefactored addressRepositoryRefactored,
      AccountRepository accountRepository, AnalyticsSender analyticsSender) {
    return new SyncAddressesUseCase(addressRepositoryRefactored, accountRepository, analyticsSender);
  }
}

/*
 * Builds GetStartUpFeatureFlaggedDataUseCase objects for Dagger from a device repository and from
 * both the legacy and the refactored account repository. The constructor and create only store the
 * three providers. Each get resolves them in order and builds a new use case through newInstance.
 */
package com.jalmevel.android.use_cases.start_up;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStartUpFeatureFlaggedDataUseCase_Factory implements Factory<GetStartUpFeatureFlaggedDataUseCase> {
  /**
   * Resolved afresh on every get call, as are the two account providers that follow.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Separate type from the legacy AccountRepository above; the use case receives both.
   */
  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public GetStartUpFeatureFlaggedDataUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  /**
   * Resolves the providers left to right, so if the device provider throws, neither account
   * provider is called.
   */
  @Override
  public GetStartUpFeatureFlaggedDataUseCase get() {
    return newInstance(deviceRepositoryProvider.get(), accountRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  public static GetStartUpFeatureFlaggedDataUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new GetStartUpFeatureFlaggedDataUseCase_Factory(deviceRepositoryProvider, accountRepositoryProvider, accountRepositoryRefactoredProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies, in the same argument order as
   * its constructor.
   */
  public static GetStartUpFeatureFlaggedDataUseCase newInstance(DeviceRepository deviceRepository,
      AccountRepository accountRepository, AccountRepositoryRefactored accountRepositoryRefactored) {
    return new GetStartUpFeatureFlaggedDataUseCase(deviceRepository, accountRepository, accountRepositoryRefactored);
  }
}

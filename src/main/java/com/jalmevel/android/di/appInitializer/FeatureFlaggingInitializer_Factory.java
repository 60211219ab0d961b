/*
 * Builds FeatureFlaggingInitializer objects for Dagger from a DeviceRepository and an
 * AccountRepositoryRefactored. The factory is created with one provider for each, stores them, and
 * on every get() pulls a value from both before calling the static newInstance(), which is also
 * usable directly when both objects are already at hand.
 */
package com.jalmevel.android.di.appInitializer;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;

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
public final class FeatureFlaggingInitializer_Factory implements Factory<FeatureFlaggingInitializer> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public FeatureFlaggingInitializer_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  @Override
  public FeatureFlaggingInitializer get() {
    // The device repository is fetched first and the account repository second, the same order the
    // initializer's constructor takes them.
    return newInstance(deviceRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  public static FeatureFlaggingInitializer_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    // Builds a new factory per call because each one holds its own pair of providers.
    return new FeatureFlaggingInitializer_Factory(deviceRepositoryProvider, accountRepositoryRefactoredProvider);
  }

  public static FeatureFlaggingInitializer newInstance(DeviceRepository deviceRepository,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    return new FeatureFlaggingInitializer(deviceRepository, accountRepositoryRefactored);
  }
}

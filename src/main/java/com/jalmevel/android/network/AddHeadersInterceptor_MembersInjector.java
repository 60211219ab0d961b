/*
 * Fills the deviceRepository and accountRepository fields of an existing AddHeadersInterceptor
 * from Dagger providers. injectMembers resolves the device repository first and then the account
 * repository, and writes each through the static helpers. Those helpers can also set a single
 * field directly.
 */
package com.jalmevel.android.network;

import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddHeadersInterceptor_MembersInjector implements MembersInjector<AddHeadersInterceptor> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AddHeadersInterceptor_MembersInjector(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<AddHeadersInterceptor> create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AddHeadersInterceptor_MembersInjector(deviceRepositoryProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(AddHeadersInterceptor instance) {
    // Values are resolved afresh on each call, so injecting the same interceptor twice replaces
    // its repositories with whatever the providers return then.
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.network.AddHeadersInterceptor.deviceRepository")
  public static void injectDeviceRepository(AddHeadersInterceptor instance,
      DeviceRepository deviceRepository) {
    // Writes the field directly, so AddHeadersInterceptor.deviceRepository must stay non-private
    // within this package; the annotation names the target field.
    instance.deviceRepository = deviceRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.network.AddHeadersInterceptor.accountRepository")
  public static void injectAccountRepository(AddHeadersInterceptor instance,
      AccountRepository accountRepository) {
    // The same direct write applies to accountRepository, with no null check, so a null argument
    // leaves the field null.
    instance.accountRepository = accountRepository;
  }
}

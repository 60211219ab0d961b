/*
 * Fills four fields of an existing AccountRepository from four providers. The constructor or
 * create stores the providers. Each injectMembers call then asks every provider for a value and
 * passes it to a static setter that assigns one field. The setters are public and static, so a
 * single field can also be set directly without a provider.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.UserHttp;
import com.jalmevel.android.repositories.mapper.AccountDataToApiUserMapper;
import com.jalmevel.android.repositories.mapper.ApiCreditLogToCreditLogMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountRepository_MembersInjector implements MembersInjector<AccountRepository> {
  /**
   * Providers are kept rather than values, so get is called on each injection. Whether instances
   * are shared across repositories depends on how each provider is bound.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<UserHttp> userHttpProvider;

  private final Provider<AccountDataToApiUserMapper> accountDataToApiUserMapperProvider;

  private final Provider<ApiCreditLogToCreditLogMapper> apiCreditLogToCreditLogMapperProvider;

  public AccountRepository_MembersInjector(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserHttp> userHttpProvider,
      Provider<AccountDataToApiUserMapper> accountDataToApiUserMapperProvider,
      Provider<ApiCreditLogToCreditLogMapper> apiCreditLogToCreditLogMapperProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userHttpProvider = userHttpProvider;
    this.accountDataToApiUserMapperProvider = accountDataToApiUserMapperProvider;
    this.apiCreditLogToCreditLogMapperProvider = apiCreditLogToCreditLogMapperProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<AccountRepository> create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserHttp> userHttpProvider,
      Provider<AccountDataToApiUserMapper> accountDataToApiUserMapperProvider,
      Provider<ApiCreditLogToCreditLogMapper> apiCreditLogToCreditLogMapperProvider) {
    return new AccountRepository_MembersInjector(deviceRepositoryProvider, userHttpProvider, accountDataToApiUserMapperProvider, apiCreditLogToCreditLogMapperProvider);
  }

  @Override
  public void injectMembers(AccountRepository instance) {
    // Fields are assigned one after another in this order, and none of the setters reads another
    // field. If a provider throws, the fields assigned before it stay set.
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectUserHttp(instance, userHttpProvider.get());
    injectAccountDataToApiUserMapper(instance, accountDataToApiUserMapperProvider.get());
    injectApiCreditLogToCreditLogMapper(instance, apiCreditLogToCreditLogMapperProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.repositories.AccountRepository.deviceRepository")
  public static void injectDeviceRepository(
      AccountRepository instance, DeviceRepository deviceRepository) {
    // Plain field assignment, so the field must be accessible from this package, and a later
    // injection overwrites it.
    instance.deviceRepository = deviceRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.repositories.AccountRepository.userHttp")
  public static void injectUserHttp(
      AccountRepository instance, UserHttp userHttp) {
    instance.userHttp = userHttp;
  }

  @InjectedFieldSignature("com.jalmevel.android.repositories.AccountRepository.accountDataToApiUserMapper")
  public static void injectAccountDataToApiUserMapper(
      AccountRepository instance, AccountDataToApiUserMapper accountDataToApiUserMapper) {
    instance.accountDataToApiUserMapper = accountDataToApiUserMapper;
  }

  @InjectedFieldSignature("com.jalmevel.android.repositories.AccountRepository.apiCreditLogToCreditLogMapper")
  public static void injectApiCreditLogToCreditLogMapper(
      AccountRepository instance, ApiCreditLogToCreditLogMapper apiCreditLogToCreditLogMapper) {
    instance.apiCreditLogToCreditLogMapper = apiCreditLogToCreditLogMapper;
  }
}

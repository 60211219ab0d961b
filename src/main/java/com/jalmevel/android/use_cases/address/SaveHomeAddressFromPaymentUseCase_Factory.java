/*
 * Dagger factory for SaveHomeAddressFromPaymentUseCase, which depends on six objects: the legacy
 * address, country, account and analytics repositories, the address-sync use case and
 * HomeAddressAddUseCase. Unlike the other address factories here, it takes no refactored
 * repository; every repository comes from the legacy package. Each get() resolves the six
 * providers in constructor order and builds a new use case through newInstance, and create offers
 * the same wiring as a static call.
 */
package com.jalmevel.android.use_cases.address;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveHomeAddressFromPaymentUseCase_Factory implements Factory<SaveHomeAddressFromPaymentUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  // Provides another use case rather than a repository, so each get() also obtains a
  // HomeAddressAddUseCase through that type's own binding, which gives a new one each time unless
  // the binding is scoped.
  private final Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Captures the six providers; the parameter order here must match create and, once the providers
  // are resolved, newInstance.
  public SaveHomeAddressFromPaymentUseCase_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.homeAddressAddUseCaseProvider = homeAddressAddUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SaveHomeAddressFromPaymentUseCase get() {
    return newInstance(addressRepositoryProvider.get(), syncAddressesUseCaseProvider.get(), countryRepositoryProvider.get(), homeAddressAddUseCaseProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static SaveHomeAddressFromPaymentUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SaveHomeAddressFromPaymentUseCase_Factory(addressRepositoryProvider, syncAddressesUseCaseProvider, countryRepositoryProvider, homeAddressAddUseCaseProvider, accountRepositoryProvider, analyticsRepositoryProvider);
  }

  // A plain constructor call with no checks, usable without a Dagger graph.
  public static SaveHomeAddressFromPaymentUseCase newInstance(AddressRepository addressRepository,
      SyncAddressesUseCase syncAddressesUseCase, CountryRepository countryRepository,
      HomeAddressAddUseCase homeAddressAddUseCase, AccountRepository accountRepository,
      AnalyticsRepository analyticsRepository) {
    return new SaveHomeAddressFromPaymentUseCase(addressRepository, syncAddressesUseCase, countryRepository, homeAddressAddUseCase, accountRepository, analyticsRepository);
  }
}

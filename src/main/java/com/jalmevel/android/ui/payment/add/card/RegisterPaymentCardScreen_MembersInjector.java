/*
 * Fills the country and account repository fields of a RegisterPaymentCardScreen from two
 * Providers that are stored at construction. injectMembers takes one value from each provider,
 * country first and then account, and writes each value straight into the screen through a static
 * helper. Other code can also call these helpers directly with repositories it already holds.
 */
package com.jalmevel.android.ui.payment.add.card;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RegisterPaymentCardScreen_MembersInjector implements MembersInjector<RegisterPaymentCardScreen> {
  /**
   * Queried once per injectMembers call; whether get() returns a new or a shared repository
   * depends on how the provider is bound.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public RegisterPaymentCardScreen_MembersInjector(Provider<CountryRepository> countryRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<RegisterPaymentCardScreen> create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RegisterPaymentCardScreen_MembersInjector(countryRepositoryProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterPaymentCardScreen instance) {
    // Country is resolved and set before account, so if a provider throws, the account field is
    // left unset.
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardScreen.countryRepository")
  public static void injectCountryRepository(RegisterPaymentCardScreen instance,
      CountryRepository countryRepository) {
    // Assigns the field directly, so the screen's field cannot be private and must be reachable
    // from this package.
    instance.countryRepository = countryRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardScreen.accountRepository")
  public static void injectAccountRepository(RegisterPaymentCardScreen instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}

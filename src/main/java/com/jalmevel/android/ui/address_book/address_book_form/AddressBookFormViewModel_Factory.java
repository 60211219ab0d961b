/*
 * Builds AddressBookFormViewModel instances from twelve providers of repositories, use cases and a
 * validator. The constructor and create only store the providers. get() resolves all twelve in a
 * fixed order and hands the results to newInstance, which passes them to the view model
 * constructor in the same positions. Since get() calls each provider on every invocation, each
 * view model receives whatever those providers return at that moment, whether that is a fresh
 * object or a shared one.
 */
package com.jalmevel.android.ui.address_book.address_book_form;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;
import com.jalmevel.android.use_cases.address.HomeAddressAddUseCase;
import com.jalmevel.android.use_cases.address.HomeAddressReplaceUseCase;
import com.jalmevel.android.use_cases.address.HomeAddressUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookFormViewModel_Factory implements Factory<AddressBookFormViewModel> {
  /**
   * There is one provider field per constructor parameter of AddressBookFormViewModel, held in the
   * order that get() and newInstance pass them on.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  private final Provider<HomeAddressUpdateUseCase> homeAddressUpdateUseCaseProvider;

  private final Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider;

  private final Provider<HomeAddressReplaceUseCase> homeAddressReplaceUseCaseProvider;

  private final Provider<SignUpConfirmCountryValidator> signUpValidatorProvider;

  /**
   * Assigns each provider to its field without calling get(). Creating the factory is therefore
   * cheap, and no repository or use case is constructed until a view model is requested.
   */
  public AddressBookFormViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<HomeAddressUpdateUseCase> homeAddressUpdateUseCaseProvider,
      Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider,
      Provider<HomeAddressReplaceUseCase> homeAddressReplaceUseCaseProvider,
      Provider<SignUpConfirmCountryValidator> signUpValidatorProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.addressDeleteUseCaseProvider = addressDeleteUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
    this.homeAddressUpdateUseCaseProvider = homeAddressUpdateUseCaseProvider;
    this.homeAddressAddUseCaseProvider = homeAddressAddUseCaseProvider;
    this.homeAddressReplaceUseCaseProvider = homeAddressReplaceUseCaseProvider;
    this.signUpValidatorProvider = signUpValidatorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the address repository is requested first and
   * the validator last. If any provider throws, the later providers are not called and no view
   * model is built.
   */
  @Override
  public AddressBookFormViewModel get() {
    return newInstance(addressRepositoryProvider.get(), countryRepositoryProvider.get(), analyticsRepositoryProvider.get(), userCountryUseCaseProvider.get(), addressDeleteUseCaseProvider.get(), accountRepositoryProvider.get(), experimentsRepositoryProvider.get(), syncAddressesUseCaseProvider.get(), homeAddressUpdateUseCaseProvider.get(), homeAddressAddUseCaseProvider.get(), homeAddressReplaceUseCaseProvider.get(), signUpValidatorProvider.get());
  }

  /**
   * Static counterpart of the constructor taking the same twelve providers in the same order. Any
   * added dependency must be threaded through this method, the constructor, get() and newInstance
   * alike.
   */
  public static AddressBookFormViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<HomeAddressUpdateUseCase> homeAddressUpdateUseCaseProvider,
      Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider,
      Provider<HomeAddressReplaceUseCase> homeAddressReplaceUseCaseProvider,
      Provider<SignUpConfirmCountryValidator> signUpValidatorProvider) {
    return new AddressBookFormViewModel_Factory(addressRepositoryProvider, countryRepositoryProvider, analyticsRepositoryProvider, userCountryUseCaseProvider, addressDeleteUseCaseProvider, accountRepositoryProvider, experimentsRepositoryProvider, syncAddressesUseCaseProvider, homeAddressUpdateUseCaseProvider, homeAddressAddUseCaseProvider, homeAddressReplaceUseCaseProvider, signUpValidatorProvider);
  }

  /**
   * Takes already built dependencies instead of providers, so it can construct the view model
   * outside the provider path. The parameter order mirrors the view model constructor, and both
   * call sites rely on that.
   */
  public static AddressBookFormViewModel newInstance(AddressRepository addressRepository,
      CountryRepository countryRepository, AnalyticsRepository analyticsRepository,
      GetUserCountryUseCase userCountryUseCase, AddressDeleteUseCase addressDeleteUseCase,
      AccountRepository accountRepository, ExperimentsRepository experimentsRepository,
      SyncAddressesUseCase syncAddressesUseCase, HomeAddressUpdateUseCase homeAddressUpdateUseCase,
      HomeAddressAddUseCase homeAddressAddUseCase,
      HomeAddressReplaceUseCase homeAddressReplaceUseCase,
      SignUpConfirmCountryValidator signUpValidator) {
    // Each argument is forwarded unchanged in its original position.
    return new AddressBookFormViewModel(addressRepository, countryRepository, analyticsRepository, userCountryUseCase, addressDeleteUseCase, accountRepository, experimentsRepository, syncAddressesUseCase, homeAddressUpdateUseCase, homeAddressAddUseCase, homeAddressReplaceUseCase, signUpValidator);
  }
}

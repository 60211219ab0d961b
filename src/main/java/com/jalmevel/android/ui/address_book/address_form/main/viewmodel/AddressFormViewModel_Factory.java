/*
 * Creates AddressFormViewModel instances for Dagger. The constructor keeps one Provider per
 * dependency, and each call to get pulls a value from every provider and passes them, in
 * constructor order, to newInstance, which calls the view model's constructor. The factory holds
 * no dependency objects itself, so whether two view models share a repository depends on how each
 * Provider is scoped, not on this class. create does the same as the constructor, and newInstance
 * can be called directly with ready-made objects, skipping the providers.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator;
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;
import com.jalmevel.android.use_cases.address.HomeAddressAddUseCase;
import com.jalmevel.android.use_cases.address.HomeAddressRemoveUseCase;
import com.jalmevel.android.use_cases.address.HomeAddressReplaceUseCase;
import com.jalmevel.android.use_cases.address.HomeAddressUpdateUseCase;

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
public final class AddressFormViewModel_Factory implements Factory<AddressFormViewModel> {
  // Providers are stored rather than their values, so nothing is resolved until get is called.
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Supplies GetUserCountryUseCase. The field name drops the Get prefix, but only the argument
  // position matters when the values are passed on.
  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<EventRemindersHelper> eventRemindersHelperProvider;

  private final Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

  private final Provider<HomeAddressUpdateUseCase> homeAddressUpdateUseCaseProvider;

  private final Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider;

  private final Provider<HomeAddressReplaceUseCase> homeAddressReplaceUseCaseProvider;

  private final Provider<HomeAddressRemoveUseCase> homeAddressRemoveUseCaseProvider;

  // Supplies the SignUpConfirmCountryValidator, which reaches the view model as its
  // signUpValidator argument.
  private final Provider<SignUpConfirmCountryValidator> signUpValidatorProvider;

  // Supplies AddressBookAnalyticsInteractor, which is different from the address form and purchase
  // analytics interactors in the next two fields.
  private final Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  // Takes eighteen providers. Their order must match the view model constructor, because get
  // passes the resolved values by position.
  public AddressFormViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider,
      Provider<HomeAddressUpdateUseCase> homeAddressUpdateUseCaseProvider,
      Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider,
      Provider<HomeAddressReplaceUseCase> homeAddressReplaceUseCaseProvider,
      Provider<HomeAddressRemoveUseCase> homeAddressRemoveUseCaseProvider,
      Provider<SignUpConfirmCountryValidator> signUpValidatorProvider,
      Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    // Nothing is checked for null here, so a null provider shows up only as a NullPointerException
    // when get calls it.
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.addressDeleteUseCaseProvider = addressDeleteUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.eventRemindersHelperProvider = eventRemindersHelperProvider;
    this.eventRemindersAnalyticsInteractorProvider = eventRemindersAnalyticsInteractorProvider;
    this.homeAddressUpdateUseCaseProvider = homeAddressUpdateUseCaseProvider;
    this.homeAddressAddUseCaseProvider = homeAddressAddUseCaseProvider;
    this.homeAddressReplaceUseCaseProvider = homeAddressReplaceUseCaseProvider;
    this.homeAddressRemoveUseCaseProvider = homeAddressRemoveUseCaseProvider;
    this.signUpValidatorProvider = signUpValidatorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.addressFormAnalyticsInteractorProvider = addressFormAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
  }

  @Override
  public AddressFormViewModel get() {
    // Calls each provider once per view model. The argument list here, the constructor, create and
    // newInstance must stay in the same order whenever a dependency is added or removed.
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), countryRepositoryProvider.get(), analyticsRepositoryProvider.get(), userCountryUseCaseProvider.get(), addressDeleteUseCaseProvider.get(), accountRepositoryProvider.get(), eventRemindersHelperProvider.get(), eventRemindersAnalyticsInteractorProvider.get(), homeAddressUpdateUseCaseProvider.get(), homeAddressAddUseCaseProvider.get(), homeAddressReplaceUseCaseProvider.get(), homeAddressRemoveUseCaseProvider.get(), signUpValidatorProvider.get(), analyticsInteractorProvider.get(), addressFormAnalyticsInteractorProvider.get(), purchaseAnalyticsInteractorProvider.get());
  }

  // Static entry point that only forwards to the constructor with the same eighteen providers.
  public static AddressFormViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider,
      Provider<HomeAddressUpdateUseCase> homeAddressUpdateUseCaseProvider,
      Provider<HomeAddressAddUseCase> homeAddressAddUseCaseProvider,
      Provider<HomeAddressReplaceUseCase> homeAddressReplaceUseCaseProvider,
      Provider<HomeAddressRemoveUseCase> homeAddressRemoveUseCaseProvider,
      Provider<SignUpConfirmCountryValidator> signUpValidatorProvider,
      Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    return new AddressFormViewModel_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, countryRepositoryProvider, analyticsRepositoryProvider, userCountryUseCaseProvider, addressDeleteUseCaseProvider, accountRepositoryProvider, eventRemindersHelperProvider, eventRemindersAnalyticsInteractorProvider, homeAddressUpdateUseCaseProvider, homeAddressAddUseCaseProvider, homeAddressReplaceUseCaseProvider, homeAddressRemoveUseCaseProvider, signUpValidatorProvider, analyticsInteractorProvider, addressFormAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider);
  }

  // Builds the view model from already-resolved objects. get relies on it, and it can also be
  // called without any providers.
  public static AddressFormViewModel newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored, CountryRepository countryRepository,
      AnalyticsRepository analyticsRepository, GetUserCountryUseCase userCountryUseCase,
      AddressDeleteUseCase addressDeleteUseCase, AccountRepository accountRepository,
      EventRemindersHelper eventRemindersHelper,
      EventRemindersAnalyticsInteractor eventRemindersAnalyticsInteractor,
      HomeAddressUpdateUseCase homeAddressUpdateUseCase,
      HomeAddressAddUseCase homeAddressAddUseCase,
      HomeAddressReplaceUseCase homeAddressReplaceUseCase,
      HomeAddressRemoveUseCase homeAddressRemoveUseCase,
      SignUpConfirmCountryValidator signUpValidator,
      AddressBookAnalyticsInteractor analyticsInteractor,
      AddressFormAnalyticsInteractor addressFormAnalyticsInteractor,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    // Arguments are passed straight through in the order the view model constructor declares them.
    return new AddressFormViewModel(addressRepository, addressRepositoryRefactored, orderRepositoryRefactored, countryRepository, analyticsRepository, userCountryUseCase, addressDeleteUseCase, accountRepository, eventRemindersHelper, eventRemindersAnalyticsInteractor, homeAddressUpdateUseCase, homeAddressAddUseCase, homeAddressReplaceUseCase, homeAddressRemoveUseCase, signUpValidator, analyticsInteractor, addressFormAnalyticsInteractor, purchaseAnalyticsInteractor);
  }
}

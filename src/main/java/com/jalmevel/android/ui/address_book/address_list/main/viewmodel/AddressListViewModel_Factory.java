/*
 * Builds AddressListViewModel for Dagger from sixteen dependencies, each held as a Provider. The
 * constructor and create() only store the providers. get() asks every provider for a value in a
 * fixed order and passes the values to newInstance, which calls the view model constructor. The
 * same sixteen-parameter order runs through the constructor, create, get and newInstance, so
 * adding, removing or reordering a view model dependency means changing all four together. The
 * legacy and refactored variants of both the address and the subscription repositories are
 * injected side by side, as distinct types with their own providers.
 */
package com.jalmevel.android.ui.address_book.address_list.main.viewmodel;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.prefs.ChristmasListPreference;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;
import com.jalmevel.android.use_cases.address.AddressListCalendarPanelUseCase;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetSelectedShipmentMethodUseCase;
import com.jalmevel.android.utils.DeliveryInfoUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  /**
   * Address data arrives as two types, AddressRepository from the legacy package and
   * AddressRepositoryRefactored; both reach the view model as its first and second arguments.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * The next four providers supply DeliveryInfoUtil, the account manager, the device repository
   * and GetSelectedShipmentMethodUseCase, which become the third to sixth view model arguments, in
   * that order.
   */
  private final Provider<DeliveryInfoUtil> deliveryInfoUtilProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<GetSelectedShipmentMethodUseCase> getShipmentMethodUseCaseProvider;

  /**
   * This is the legacy-package analytics repository, seventh argument; it is separate from the
   * three analytics interactors further down (address book, Christmas list and events calendar),
   * each of which has its own provider.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ChristmasListPreference> christmasListPreferenceProvider;

  /**
   * Subscription data also arrives twice, as the legacy SubscriptionRepository and
   * SubscriptionRepositoryRefactored, which become the ninth and tenth arguments.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * The use cases for deleting addresses, the calendar panel and saving event reminders are
   * interleaved with the interactors; together these fill arguments eleven to sixteen.
   */
  private final Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

  private final Provider<AddressListCalendarPanelUseCase> calendarPanelUseCaseProvider;

  private final Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

  private final Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

  private final Provider<EventsCalendarAnalyticsInteractor> calendarAnalyticsInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies; values are made only when get() runs.
   */
  public AddressListViewModel_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<DeliveryInfoUtil> deliveryInfoUtilProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<GetSelectedShipmentMethodUseCase> getShipmentMethodUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ChristmasListPreference> christmasListPreferenceProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<AddressListCalendarPanelUseCase> calendarPanelUseCaseProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider,
      Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider,
      Provider<EventsCalendarAnalyticsInteractor> calendarAnalyticsInteractorProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.deliveryInfoUtilProvider = deliveryInfoUtilProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.getShipmentMethodUseCaseProvider = getShipmentMethodUseCaseProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.christmasListPreferenceProvider = christmasListPreferenceProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.addressDeleteUseCaseProvider = addressDeleteUseCaseProvider;
    this.calendarPanelUseCaseProvider = calendarPanelUseCaseProvider;
    this.christmasListAnalyticsInteractorProvider = christmasListAnalyticsInteractorProvider;
    this.saveEventRemindersUseCaseProvider = saveEventRemindersUseCaseProvider;
    this.calendarAnalyticsInteractorProvider = calendarAnalyticsInteractorProvider;
  }

  @Override
  public AddressListViewModel get() {
    // Each call builds a new view model and asks every provider again. Providers run left to
    // right, so if one throws, those before it have already been called and no view model results.
    // Whether two calls share a dependency instance depends on that provider's binding scope.
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), deliveryInfoUtilProvider.get(), accountManagerProvider.get(), deviceRepositoryProvider.get(), getShipmentMethodUseCaseProvider.get(), analyticsRepositoryProvider.get(), christmasListPreferenceProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), analyticsInteractorProvider.get(), addressDeleteUseCaseProvider.get(), calendarPanelUseCaseProvider.get(), christmasListAnalyticsInteractorProvider.get(), saveEventRemindersUseCaseProvider.get(), calendarAnalyticsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, matching it parameter for parameter; it returns a new
   * factory object on every call.
   */
  public static AddressListViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<DeliveryInfoUtil> deliveryInfoUtilProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<GetSelectedShipmentMethodUseCase> getShipmentMethodUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ChristmasListPreference> christmasListPreferenceProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider,
      Provider<AddressListCalendarPanelUseCase> calendarPanelUseCaseProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider,
      Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider,
      Provider<EventsCalendarAnalyticsInteractor> calendarAnalyticsInteractorProvider) {
    return new AddressListViewModel_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, deliveryInfoUtilProvider, accountManagerProvider, deviceRepositoryProvider, getShipmentMethodUseCaseProvider, analyticsRepositoryProvider, christmasListPreferenceProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, analyticsInteractorProvider, addressDeleteUseCaseProvider, calendarPanelUseCaseProvider, christmasListAnalyticsInteractorProvider, saveEventRemindersUseCaseProvider, calendarAnalyticsInteractorProvider);
  }

  /**
   * Called by get(), and callable directly with values the caller already holds, bypassing the
   * providers; it adds no checks, so null arguments go straight to the view model constructor.
   */
  public static AddressListViewModel newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored, DeliveryInfoUtil deliveryInfoUtil,
      TNAccountManager accountManager, DeviceRepository deviceRepository,
      GetSelectedShipmentMethodUseCase getShipmentMethodUseCase,
      AnalyticsRepository analyticsRepository, ChristmasListPreference christmasListPreference,
      SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AddressBookAnalyticsInteractor analyticsInteractor,
      AddressDeleteUseCase addressDeleteUseCase,
      AddressListCalendarPanelUseCase calendarPanelUseCase,
      ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor,
      SaveEventRemindersUseCase saveEventRemindersUseCase,
      EventsCalendarAnalyticsInteractor calendarAnalyticsInteractor) {
    // All sixteen parameter types are different, so passing them in the wrong order here fails to
    // compile rather than silently swapping dependencies.
    return new AddressListViewModel(addressRepository, addressRepositoryRefactored, deliveryInfoUtil, accountManager, deviceRepository, getShipmentMethodUseCase, analyticsRepository, christmasListPreference, subscriptionRepository, subscriptionRepositoryRefactored, analyticsInteractor, addressDeleteUseCase, calendarPanelUseCase, christmasListAnalyticsInteractor, saveEventRemindersUseCase, calendarAnalyticsInteractor);
  }
}

/*
 * Builds GetStartUpDataUseCase objects for Dagger from fifteen providers, twelve for repositories
 * and three for other use cases. The constructor and the static create method only store those
 * providers, so nothing is resolved when the factory itself is made. Each call to get resolves
 * every provider in parameter order and passes the results to newInstance, which calls the use
 * case constructor. No state is shared between calls apart from the stored providers. Callers that
 * already hold the dependencies can call newInstance directly and skip the providers entirely.
 */
package com.jalmevel.android.use_cases.start_up;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFiltersRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsNotDoneUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract but keeps no cached result, so every get call returns a
 * freshly constructed GetStartUpDataUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStartUpDataUseCase_Factory implements Factory<GetStartUpDataUseCase> {
  /**
   * Providers are held instead of resolved objects, so each dependency is looked up only when get
   * runs, once per get call.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider;

  /**
   * This SubscriptionRepository type comes from the repositories.legacy package;
   * SubscriptionRepositoryRefactored further down is a separate type, and the use case receives
   * both.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  /**
   * Legacy AccountRepository, distinct from the AccountRepositoryRefactored provider below; both
   * are resolved and handed to the use case side by side.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

  /**
   * One of the three providers that yields a use case rather than a repository, so resolving it
   * may build that use case's own dependencies first.
   */
  private final Provider<ChristmasEventMarkAsNotDoneUseCase> christmasEventMarkAsNotDoneUseCaseProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  /**
   * Also from repositories.legacy, and passed alongside SyncAddressesUseCase rather than replacing
   * it.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<GetReferrerDashboardUrlUseCase> dashboardUrlUseCaseProvider;

  /**
   * Stores each provider without calling it. The parameter order here matches create, newInstance
   * and the use case constructor, so a new dependency has to be added at the same position in all
   * four places.
   */
  public GetStartUpDataUseCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<ChristmasEventMarkAsNotDoneUseCase> christmasEventMarkAsNotDoneUseCaseProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<GetReferrerDashboardUrlUseCase> dashboardUrlUseCaseProvider) {
    // Nothing is checked for null here, so a null provider only surfaces as a NullPointerException
    // when get calls it.
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.photoFiltersRepositoryProvider = photoFiltersRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.addOnProductsRepositoryProvider = addOnProductsRepositoryProvider;
    this.christmasEventMarkAsNotDoneUseCaseProvider = christmasEventMarkAsNotDoneUseCaseProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.dashboardUrlUseCaseProvider = dashboardUrlUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so deviceRepositoryProvider is resolved first and
   * dashboardUrlUseCaseProvider last. If any provider throws, the providers after it are never
   * called and no use case is built.
   */
  @Override
  public GetStartUpDataUseCase get() {
    return newInstance(deviceRepositoryProvider.get(), photoFiltersRepositoryProvider.get(), subscriptionRepositoryProvider.get(), creditsRepositoryProvider.get(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), experimentsRepositoryProvider.get(), addOnProductsRepositoryProvider.get(), christmasEventMarkAsNotDoneUseCaseProvider.get(), syncAddressesUseCaseProvider.get(), addressRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), subscriptionRepositoryRefactoredProvider.get(), dashboardUrlUseCaseProvider.get());
  }

  /**
   * Static shortcut with the same parameters and order as the constructor; each call returns a new
   * factory and does nothing else.
   */
  public static GetStartUpDataUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<ChristmasEventMarkAsNotDoneUseCase> christmasEventMarkAsNotDoneUseCaseProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<GetReferrerDashboardUrlUseCase> dashboardUrlUseCaseProvider) {
    return new GetStartUpDataUseCase_Factory(deviceRepositoryProvider, photoFiltersRepositoryProvider, subscriptionRepositoryProvider, creditsRepositoryProvider, accountRepositoryProvider, promotionsRepositoryProvider, experimentsRepositoryProvider, addOnProductsRepositoryProvider, christmasEventMarkAsNotDoneUseCaseProvider, syncAddressesUseCaseProvider, addressRepositoryProvider, paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, subscriptionRepositoryRefactoredProvider, dashboardUrlUseCaseProvider);
  }

  /**
   * Single construction path shared by get and by any direct caller, with arguments mapped one to
   * one onto the GetStartUpDataUseCase constructor in the same order.
   */
  public static GetStartUpDataUseCase newInstance(DeviceRepository deviceRepository,
      PhotoFiltersRepository photoFiltersRepository,
      SubscriptionRepository subscriptionRepository, CreditsRepository creditsRepository,
      AccountRepository accountRepository, PromotionsRepository promotionsRepository,
      ExperimentsRepository experimentsRepository,
      AddOnProductsRepository addOnProductsRepository,
      ChristmasEventMarkAsNotDoneUseCase christmasEventMarkAsNotDoneUseCase,
      SyncAddressesUseCase syncAddressesUseCase, AddressRepository addressRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      GetReferrerDashboardUrlUseCase dashboardUrlUseCase) {
    return new GetStartUpDataUseCase(deviceRepository, photoFiltersRepository, subscriptionRepository, creditsRepository, accountRepository, promotionsRepository, experimentsRepository, addOnProductsRepository, christmasEventMarkAsNotDoneUseCase, syncAddressesUseCase, addressRepository, paymentRepositoryRefactored, accountRepositoryRefactored, subscriptionRepositoryRefactored, dashboardUrlUseCase);
  }
}

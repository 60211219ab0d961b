/*
 * Assembles GetSignInDataUseCase, which depends on fourteen collaborators. Repositories cover
 * subscriptions, credits, promotions, devices, addresses, add-on products and payments, plus
 * legacy and newer account repositories. Use cases cover address sync, panel downloads, block
 * saving, product content and the referrer dashboard URL. The constructor stores one provider per
 * collaborator. get() resolves all fourteen in a fixed order and passes them to newInstance, which
 * forwards them by position to the use case constructor. No instance is cached, so each get()
 * builds a new use case and makes fourteen provider calls.
 */
package com.jalmevel.android.use_cases.start_up;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import com.jalmevel.android.use_cases.blocks.SaveBlocksUseCase;
import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase;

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
public final class GetSignInDataUseCase_Factory implements Factory<GetSignInDataUseCase> {
  // The fields follow the constructor's parameter order, and get() reads them in that same order.
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  private final Provider<DownloadPanelsUseCase> downloadPanelsUseCaseProvider;

  // The credits, promotions and address repositories come from the legacy package, like the legacy
  // account repository below.
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  // Holds the legacy AccountRepository. The newer AccountRepositoryRefactored comes from a
  // separate provider, and the use case receives both.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

  // Supplies a SaveBlocksUseCase, which newInstance receives under the parameter name
  // getBlocksUseCase.
  private final Provider<SaveBlocksUseCase> getBlocksUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  // If this provider is backed by GetReferrerDashboardUrlUseCase_Factory, each get() here also
  // pulls a ReferFriendRepository and an AccountRepositoryRefactored through it.
  private final Provider<GetReferrerDashboardUrlUseCase> dashboardUrlUseCaseProvider;

  // Stores the providers without calling them, so building the factory never triggers repository
  // or use case creation. Nulls are not rejected and only surface as an exception in get().
  public GetSignInDataUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<DownloadPanelsUseCase> downloadPanelsUseCaseProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<SaveBlocksUseCase> getBlocksUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<GetReferrerDashboardUrlUseCase> dashboardUrlUseCaseProvider) {
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
    this.downloadPanelsUseCaseProvider = downloadPanelsUseCaseProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addOnProductsRepositoryProvider = addOnProductsRepositoryProvider;
    this.getBlocksUseCaseProvider = getBlocksUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getProductContentUseCaseProvider = getProductContentUseCaseProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.dashboardUrlUseCaseProvider = dashboardUrlUseCaseProvider;
  }

  @Override
  public GetSignInDataUseCase get() {
    // Arguments are evaluated left to right, so the subscription provider is called first and the
    // dashboard URL provider last. If any provider throws, the ones after it are not called and no
    // use case is built. Two get() calls therefore make 28 provider calls and return two distinct
    // objects.
    return newInstance(subscriptionRepositoryRefactoredProvider.get(), syncAddressesUseCaseProvider.get(), downloadPanelsUseCaseProvider.get(), creditsRepositoryProvider.get(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), deviceRepositoryProvider.get(), addressRepositoryProvider.get(), addOnProductsRepositoryProvider.get(), getBlocksUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), getProductContentUseCaseProvider.get(), accountRepositoryRefactoredProvider.get(), dashboardUrlUseCaseProvider.get());
  }

  // Equivalent to calling the constructor; the fourteen providers must appear in the same order as
  // the fields.
  public static GetSignInDataUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<DownloadPanelsUseCase> downloadPanelsUseCaseProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<SaveBlocksUseCase> getBlocksUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<GetReferrerDashboardUrlUseCase> dashboardUrlUseCaseProvider) {
    return new GetSignInDataUseCase_Factory(subscriptionRepositoryRefactoredProvider, syncAddressesUseCaseProvider, downloadPanelsUseCaseProvider, creditsRepositoryProvider, accountRepositoryProvider, promotionsRepositoryProvider, deviceRepositoryProvider, addressRepositoryProvider, addOnProductsRepositoryProvider, getBlocksUseCaseProvider, paymentRepositoryRefactoredProvider, getProductContentUseCaseProvider, accountRepositoryRefactoredProvider, dashboardUrlUseCaseProvider);
  }

  // The parameter names differ from the field names: oldAccountRepository takes the legacy
  // AccountRepository, and accountRepository takes the refactored one. Only the position of each
  // argument matters when forwarding to the constructor.
  public static GetSignInDataUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository, SyncAddressesUseCase mSyncAddressesUseCase,
      DownloadPanelsUseCase getPanelsUseCase, CreditsRepository creditsRepository,
      AccountRepository oldAccountRepository, PromotionsRepository promotionsRepository,
      DeviceRepository deviceRepository, AddressRepository addressRepository,
      AddOnProductsRepository mAddOnProductsRepository, SaveBlocksUseCase getBlocksUseCase,
      PaymentRepositoryRefactored paymentRepository, GetProductContentUseCase getProductContentUseCase,
      AccountRepositoryRefactored accountRepository,
      GetReferrerDashboardUrlUseCase dashboardUrlUseCase) {
    // The argument order here must match the GetSignInDataUseCase constructor exactly, since
    // values are passed by position.
    return new GetSignInDataUseCase(subscriptionRepository, mSyncAddressesUseCase, getPanelsUseCase, creditsRepository, oldAccountRepository, promotionsRepository, deviceRepository, addressRepository, mAddOnProductsRepository, getBlocksUseCase, paymentRepository, getProductContentUseCase, accountRepository, dashboardUrlUseCase);
  }
}

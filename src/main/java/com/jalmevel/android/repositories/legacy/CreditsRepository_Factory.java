/*
 * Dagger Factory that builds a CreditsRepository from eleven providers. The constructor and create
 * only store the providers. get() reads each provider once, in a fixed order, and passes the
 * results to newInstance, which calls the CreditsRepository constructor with the arguments in that
 * same order. The factory caches nothing, so whether two get() calls share dependencies depends
 * only on how the providers are scoped.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.database.daos.BundlesDao;
import com.jalmevel.android.modules.network.http.BundlesHttp;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.mapper.ApiBundleToBundleMapper;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditsRepository_Factory implements Factory<CreditsRepository> {
  /**
   * Supplies the TNAccountManager that goes first in every parameter list below.
   */
  private final Provider<TNAccountManager> accountManagerProvider;

  /**
   * AccountRepository and SubscriptionRepository are not imported, so they are the types in this
   * package. They are distinct from AccountRepositoryRefactored and
   * SubscriptionRepositoryRefactored, which are imported from com.jalmevel.android.repositories.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountPrefs> accountPrefsProvider;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<BundlesDao> bundlesDaoProvider;

  private final Provider<BundlesHttp> bundlesHttpProvider;

  private final Provider<ApiBundleToBundleMapper> apiBundleToBundleMapperProvider;

  private final Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  /**
   * Imported from com.jalmevel.android.repositories, while the provider below uses the
   * same-package SubscriptionRepository.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  /**
   * Last in every parameter list, matching the last argument that newInstance passes to the
   * constructor.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Parameter order here must match create, get and newInstance. All eleven provider types differ,
   * so a mismatched order in this class fails to compile instead of quietly swapping dependencies.
   */
  public CreditsRepository_Factory(Provider<TNAccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountPrefs> accountPrefsProvider, Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<BundlesDao> bundlesDaoProvider, Provider<BundlesHttp> bundlesHttpProvider,
      Provider<ApiBundleToBundleMapper> apiBundleToBundleMapperProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountPrefsProvider = accountPrefsProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.bundlesDaoProvider = bundlesDaoProvider;
    this.bundlesHttpProvider = bundlesHttpProvider;
    this.apiBundleToBundleMapperProvider = apiBundleToBundleMapperProvider;
    this.getProductContentUseCaseProvider = getProductContentUseCaseProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public CreditsRepository get() {
    // Java evaluates the arguments left to right, so the providers are read from
    // accountManagerProvider through subscriptionRepositoryProvider. If one throws, the providers
    // after it are never read and no repository is built.
    return newInstance(accountManagerProvider.get(), accountRepositoryProvider.get(), accountPrefsProvider.get(), paymentPrefsProvider.get(), bundlesDaoProvider.get(), bundlesHttpProvider.get(), apiBundleToBundleMapperProvider.get(), getProductContentUseCaseProvider.get(), accountRepositoryRefactoredProvider.get(), subscriptionRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor. It reads no provider, so any failure in resolving a
   * dependency only appears later, when get() is called.
   */
  public static CreditsRepository_Factory create(Provider<TNAccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountPrefs> accountPrefsProvider, Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<BundlesDao> bundlesDaoProvider, Provider<BundlesHttp> bundlesHttpProvider,
      Provider<ApiBundleToBundleMapper> apiBundleToBundleMapperProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new CreditsRepository_Factory(accountManagerProvider, accountRepositoryProvider, accountPrefsProvider, paymentPrefsProvider, bundlesDaoProvider, bundlesHttpProvider, apiBundleToBundleMapperProvider, getProductContentUseCaseProvider, accountRepositoryRefactoredProvider, subscriptionRepositoryRefactoredProvider, subscriptionRepositoryProvider);
  }

  /**
   * Takes instances that are already resolved, so code holding them can build a CreditsRepository
   * without going through providers.
   */
  public static CreditsRepository newInstance(TNAccountManager accountManager,
      AccountRepository accountRepository, AccountPrefs accountPrefs, PaymentPrefs paymentPrefs,
      BundlesDao bundlesDao, BundlesHttp bundlesHttp,
      ApiBundleToBundleMapper apiBundleToBundleMapper,
      GetProductContentUseCase getProductContentUseCase,
      AccountRepositoryRefactored accountRepositoryRefactored,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      SubscriptionRepository subscriptionRepository) {
    // Arguments go to the constructor in the same order as the parameters here, one to one.
    return new CreditsRepository(accountManager, accountRepository, accountPrefs, paymentPrefs, bundlesDao, bundlesHttp, apiBundleToBundleMapper, getProductContentUseCase, accountRepositoryRefactored, subscriptionRepositoryRefactored, subscriptionRepository);
  }
}

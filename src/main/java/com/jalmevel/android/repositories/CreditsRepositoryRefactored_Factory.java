/*
 * Builds CreditsRepositoryRefactored objects for Dagger from four providers: the HTTP client for
 * bundles, the bundles DAO and two preference stores. get() resolves each provider and passes the
 * values to newInstance, which runs the constructor, and create() is a static shortcut to the
 * constructor.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.BundlesDao;
import com.jalmevel.android.modules.network.http.BundlesHttp;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditsRepositoryRefactored_Factory implements Factory<CreditsRepositoryRefactored> {
  private final Provider<BundlesHttp> bundlesHttpProvider;

  private final Provider<BundlesDao> bundlesDaoProvider;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  private final Provider<AccountPrefs> accountPrefsProvider;

  public CreditsRepositoryRefactored_Factory(Provider<BundlesHttp> bundlesHttpProvider,
      Provider<BundlesDao> bundlesDaoProvider, Provider<PaymentPrefs> paymentPrefsProvider,
      Provider<AccountPrefs> accountPrefsProvider) {
    this.bundlesHttpProvider = bundlesHttpProvider;
    this.bundlesDaoProvider = bundlesDaoProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
    this.accountPrefsProvider = accountPrefsProvider;
  }

  @Override
  public CreditsRepositoryRefactored get() {
    // A new repository is made on each call, because the Singleton scope on the class is not
    // applied here. Reuse of one instance depends on the caller caching the result.
    return newInstance(bundlesHttpProvider.get(), bundlesDaoProvider.get(), paymentPrefsProvider.get(), accountPrefsProvider.get());
  }

  public static CreditsRepositoryRefactored_Factory create(
      Provider<BundlesHttp> bundlesHttpProvider, Provider<BundlesDao> bundlesDaoProvider,
      Provider<PaymentPrefs> paymentPrefsProvider, Provider<AccountPrefs> accountPrefsProvider) {
    return new CreditsRepositoryRefactored_Factory(bundlesHttpProvider, bundlesDaoProvider, paymentPrefsProvider, accountPrefsProvider);
  }

  // Takes already resolved objects, so other code can build the repository without providers. The
  // argument order must match the constructor's.
  public static CreditsRepositoryRefactored newInstance(BundlesHttp bundlesHttp,
      BundlesDao bundlesDao, PaymentPrefs paymentPrefs, AccountPrefs accountPrefs) {
    return new CreditsRepositoryRefactored(bundlesHttp, bundlesDao, paymentPrefs, accountPrefs);
  }
}

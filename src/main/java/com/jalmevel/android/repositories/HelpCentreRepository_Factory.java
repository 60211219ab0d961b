/*
 * Creates HelpCentreRepository objects for Dagger from three providers: the TNAccountManager,
 * another repository in this package (SubscriptionRepositoryRefactored) and a FreshDeskHttp
 * client. get() resolves them in that order, and newInstance passes them to the constructor.
 * create() builds the factory from the same providers.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.network.http.FreshDeskHttp;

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
public final class HelpCentreRepository_Factory implements Factory<HelpCentreRepository> {
  private final Provider<TNAccountManager> accountManagerProvider;

  // Depends on another repository through its Provider, so that repository is requested only when
  // get() runs, not when this factory is built.
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<FreshDeskHttp> freshDeskHttpProvider;

  public HelpCentreRepository_Factory(Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<FreshDeskHttp> freshDeskHttpProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.freshDeskHttpProvider = freshDeskHttpProvider;
  }

  @Override
  public HelpCentreRepository get() {
    // A fresh HelpCentreRepository comes back from every call, so reuse under the Singleton scope
    // has to happen outside this factory.
    return newInstance(accountManagerProvider.get(), subscriptionRepositoryProvider.get(), freshDeskHttpProvider.get());
  }

  public static HelpCentreRepository_Factory create(
      Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<FreshDeskHttp> freshDeskHttpProvider) {
    return new HelpCentreRepository_Factory(accountManagerProvider, subscriptionRepositoryProvider, freshDeskHttpProvider);
  }

  // Takes resolved objects directly.
  public static HelpCentreRepository newInstance(TNAccountManager accountManager,
      SubscriptionRepositoryRefactored subscriptionRepository, FreshDeskHttp freshDeskHttp) {
    return new HelpCentreRepository(accountManager, subscriptionRepository, freshDeskHttp);
  }
}

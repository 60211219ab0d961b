/*
 * Supplies GiftRepository objects to Dagger from a GiftContentHttp provider and a TNAccountManager
 * provider. get() resolves both, HTTP client first, and newInstance passes them to the
 * constructor.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.network.http.GiftContentHttp;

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
public final class GiftRepository_Factory implements Factory<GiftRepository> {
  private final Provider<GiftContentHttp> httpProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  public GiftRepository_Factory(Provider<GiftContentHttp> httpProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.httpProvider = httpProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public GiftRepository get() {
    // Each call yields a new repository, so any reuse of one instance under the Singleton scope
    // has to come from the caller.
    return newInstance(httpProvider.get(), accountManagerProvider.get());
  }

  public static GiftRepository_Factory create(Provider<GiftContentHttp> httpProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new GiftRepository_Factory(httpProvider, accountManagerProvider);
  }

  // Static entry for building the repository from ready objects, bypassing the providers.
  public static GiftRepository newInstance(GiftContentHttp http, TNAccountManager accountManager) {
    return new GiftRepository(http, accountManager);
  }
}

/*
 * Builds HomeScreenRepository objects for Dagger. get() resolves a PanelsHttp provider and a
 * PanelsDao provider and passes both to newInstance, which calls the constructor.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.PanelsDao;
import com.jalmevel.android.network.managers.PanelsHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded for Dagger only, and get() itself constructs a new repository
 * every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeScreenRepository_Factory implements Factory<HomeScreenRepository> {
  // Providers keep the dependencies unresolved until get() runs.
  private final Provider<PanelsHttp> panelsHttpProvider;

  private final Provider<PanelsDao> panelsDaoProvider;

  public HomeScreenRepository_Factory(Provider<PanelsHttp> panelsHttpProvider,
      Provider<PanelsDao> panelsDaoProvider) {
    this.panelsHttpProvider = panelsHttpProvider;
    this.panelsDaoProvider = panelsDaoProvider;
  }

  @Override
  public HomeScreenRepository get() {
    return newInstance(panelsHttpProvider.get(), panelsDaoProvider.get());
  }

  public static HomeScreenRepository_Factory create(Provider<PanelsHttp> panelsHttpProvider,
      Provider<PanelsDao> panelsDaoProvider) {
    return new HomeScreenRepository_Factory(panelsHttpProvider, panelsDaoProvider);
  }

  // Lets a caller that already holds the HTTP client and DAO skip the providers entirely.
  public static HomeScreenRepository newInstance(PanelsHttp panelsHttp, PanelsDao panelsDao) {
    return new HomeScreenRepository(panelsHttp, panelsDao);
  }
}

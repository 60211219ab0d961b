/*
 * Builds TranslationsRepository objects from Android Resources, the CmsHttp client and the
 * translations DAO, each obtained through a Provider fixed when the factory is created. get()
 * queries the three providers in that order and passes the values to newInstance, which calls the
 * repository constructor.
 */
package com.jalmevel.android.repositories;

import android.content.res.Resources;

import com.jalmevel.android.modules.database.daos.TranslationsDao;
import com.jalmevel.android.modules.network.http.CmsHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, so this binding is unscoped. Each get() call creates a
 * separate repository, and there is no Singleton marker to share one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslationsRepository_Factory implements Factory<TranslationsRepository> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<CmsHttp> cmsHttpProvider;

  private final Provider<TranslationsDao> translationsDaoProvider;

  public TranslationsRepository_Factory(Provider<Resources> resourcesProvider,
      Provider<CmsHttp> cmsHttpProvider, Provider<TranslationsDao> translationsDaoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.cmsHttpProvider = cmsHttpProvider;
    this.translationsDaoProvider = translationsDaoProvider;
  }

  @Override
  public TranslationsRepository get() {
    // Resources are fetched first, then the HTTP client, then the DAO; if any provider throws, the
    // later ones are not called and no repository is created.
    return newInstance(resourcesProvider.get(), cmsHttpProvider.get(), translationsDaoProvider.get());
  }

  public static TranslationsRepository_Factory create(Provider<Resources> resourcesProvider,
      Provider<CmsHttp> cmsHttpProvider, Provider<TranslationsDao> translationsDaoProvider) {
    return new TranslationsRepository_Factory(resourcesProvider, cmsHttpProvider, translationsDaoProvider);
  }

  public static TranslationsRepository newInstance(Resources resources, CmsHttp cmsHttp,
      TranslationsDao translationsDao) {
    return new TranslationsRepository(resources, cmsHttp, translationsDao);
  }
}

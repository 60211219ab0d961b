/*
 * Builds PhotoFiltersRepository objects from a CMS HTTP client and an image-filters DAO. get()
 * resolves both providers, the CMS client first, and calls newInstance. Singleton scope is only
 * recorded as metadata, so every get() on this factory creates a new repository.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.ImageFiltersDao;
import com.jalmevel.android.modules.network.http.CmsHttp;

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
public final class PhotoFiltersRepository_Factory implements Factory<PhotoFiltersRepository> {
  private final Provider<CmsHttp> cmsHttpProvider;

  private final Provider<ImageFiltersDao> imageFiltersDaoProvider;

  public PhotoFiltersRepository_Factory(Provider<CmsHttp> cmsHttpProvider,
      Provider<ImageFiltersDao> imageFiltersDaoProvider) {
    this.cmsHttpProvider = cmsHttpProvider;
    this.imageFiltersDaoProvider = imageFiltersDaoProvider;
  }

  @Override
  public PhotoFiltersRepository get() {
    return newInstance(cmsHttpProvider.get(), imageFiltersDaoProvider.get());
  }

  // Static entry point used when wiring the graph. It only wraps the two providers and resolves
  // neither of them.
  public static PhotoFiltersRepository_Factory create(Provider<CmsHttp> cmsHttpProvider,
      Provider<ImageFiltersDao> imageFiltersDaoProvider) {
    return new PhotoFiltersRepository_Factory(cmsHttpProvider, imageFiltersDaoProvider);
  }

  public static PhotoFiltersRepository newInstance(CmsHttp cmsHttp,
      ImageFiltersDao imageFiltersDao) {
    return new PhotoFiltersRepository(cmsHttp, imageFiltersDao);
  }
}

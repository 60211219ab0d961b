/*
 * Builds a PhotoFiltersRepository from the photo-filter mapper, the CMS HTTP client and the photo
 * filters database. Each is taken from its provider when get runs and handed to the module's
 * providesPhotoFiltersRepository. Nothing is resolved at construction and nothing is cached, so
 * each get asks all three providers and the module again. The static method turns a null return
 * from the module into a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.PhotoFiltersDb;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.repositories.PhotoFiltersRepository;
import com.jalmevel.android.repositories.mapper.product.ApiPhotoFilterModelToPhotoFilterModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPhotoFiltersRepositoryFactory implements Factory<PhotoFiltersRepository> {
  private final RepositoryModule module;

  private final Provider<ApiPhotoFilterModelToPhotoFilterModelMapper> mapperProvider;

  private final Provider<CmsHttp> cmsHttpProvider;

  private final Provider<PhotoFiltersDb> photoFiltersSqliteManagerProvider;

  public RepositoryModule_ProvidesPhotoFiltersRepositoryFactory(
      RepositoryModule module, 
      Provider<ApiPhotoFilterModelToPhotoFilterModelMapper> mapperProvider, 
      Provider<CmsHttp> cmsHttpProvider, 
      Provider<PhotoFiltersDb> photoFiltersSqliteManagerProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.cmsHttpProvider = cmsHttpProvider;
    this.photoFiltersSqliteManagerProvider = photoFiltersSqliteManagerProvider;
  }

  @Override
  public PhotoFiltersRepository get() {
    // Java's left-to-right argument evaluation resolves the mapper before the HTTP client and the
    // database. A provider that throws stops the rest from being asked.
    return providesPhotoFiltersRepository(module, mapperProvider.get(), cmsHttpProvider.get(), photoFiltersSqliteManagerProvider.get());
  }

  public static RepositoryModule_ProvidesPhotoFiltersRepositoryFactory create(
      RepositoryModule module, 
      Provider<ApiPhotoFilterModelToPhotoFilterModelMapper> mapperProvider, 
      Provider<CmsHttp> cmsHttpProvider, 
      Provider<PhotoFiltersDb> photoFiltersSqliteManagerProvider) {
    // Has the same effect as the constructor. The arguments come in the order mapper, client,
    // database, matching the fields and the module method.
    return new RepositoryModule_ProvidesPhotoFiltersRepositoryFactory(module, mapperProvider, cmsHttpProvider, photoFiltersSqliteManagerProvider);
  }

  public static PhotoFiltersRepository providesPhotoFiltersRepository(
      RepositoryModule instance, ApiPhotoFilterModelToPhotoFilterModelMapper mapper, CmsHttp cmsHttp, PhotoFiltersDb photoFiltersSqliteManager) {
    // If the module returns null, checkNotNull throws with this message rather than passing null
    // on.
    return Preconditions.checkNotNull(instance.providesPhotoFiltersRepository(mapper, cmsHttp, photoFiltersSqliteManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

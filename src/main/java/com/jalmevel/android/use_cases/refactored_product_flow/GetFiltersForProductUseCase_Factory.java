/*
 * Supplies GetFiltersForProductUseCase to Dagger from four providers: an Android Context, a photo
 * filter repository, an image repository and a mapper from database to UI filter models. The
 * constructor and create() keep the providers unresolved. get() resolves all four in declared
 * order and passes them to newInstance, which calls the constructor. Unlike the other factories in
 * this package, one dependency here is qualified, as the metadata on the class records.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import android.content.Context;

import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFiltersRepository;
import com.jalmevel.android.repositories.mapper.productflow.picker.PhotoFilterDbToUiMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier entry records that the Context is requested under Hilt's ApplicationContext
 * qualifier. An unqualified Context binding would therefore not satisfy this dependency.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetFiltersForProductUseCase_Factory implements Factory<GetFiltersForProductUseCase> {
  // Provider of the qualified application Context; it comes first in every parameter list of this
  // class.
  private final Provider<Context> contextProvider;

  private final Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryProvider;

  private final Provider<PhotoFilterDbToUiMapper> photoFilterDbToUiMapperProvider;

  // Stores the four providers without calling them; no Context or repository is obtained at this
  // point.
  public GetFiltersForProductUseCase_Factory(Provider<Context> contextProvider,
      Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider,
      Provider<PhotoFilterDbToUiMapper> photoFilterDbToUiMapperProvider) {
    this.contextProvider = contextProvider;
    this.photoFiltersRepositoryProvider = photoFiltersRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.photoFilterDbToUiMapperProvider = photoFilterDbToUiMapperProvider;
  }

  @Override
  public GetFiltersForProductUseCase get() {
    // Resolves Context, filters repository, image repository and mapper in that order, then builds
    // a new use case from them.
    return newInstance(contextProvider.get(), photoFiltersRepositoryProvider.get(), imageRepositoryProvider.get(), photoFilterDbToUiMapperProvider.get());
  }

  public static GetFiltersForProductUseCase_Factory create(Provider<Context> contextProvider,
      Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider,
      Provider<PhotoFilterDbToUiMapper> photoFilterDbToUiMapperProvider) {
    return new GetFiltersForProductUseCase_Factory(contextProvider, photoFiltersRepositoryProvider, imageRepositoryProvider, photoFilterDbToUiMapperProvider);
  }

  // Takes already-resolved values, including the Context, and passes them to the constructor
  // unchanged.
  public static GetFiltersForProductUseCase newInstance(Context context,
      PhotoFiltersRepository photoFiltersRepository, ImageRepositoryRefactored imageRepository,
      PhotoFilterDbToUiMapper photoFilterDbToUiMapper) {
    return new GetFiltersForProductUseCase(context, photoFiltersRepository, imageRepository, photoFilterDbToUiMapper);
  }
}

/*
 * Supplies an ApiProductOptionsMapper from MapperModule.providesApiProductOptionsMapper, which
 * takes no inputs, and refuses a null result with a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.product.ApiProductOptionsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesApiProductOptionsMapperFactory implements Factory<ApiProductOptionsMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiProductOptionsMapperFactory(MapperModule module) {
    this.module = module;
  }

  /**
   * The mapper is unscoped and uncached, so two calls to get() yield two module results, and
   * whether they are the same object depends only on the module method.
   */
  @Override
  public ApiProductOptionsMapper get() {
    return providesApiProductOptionsMapper(module);
  }

  public static MapperModule_ProvidesApiProductOptionsMapperFactory create(MapperModule module) {
    return new MapperModule_ProvidesApiProductOptionsMapperFactory(module);
  }

  public static ApiProductOptionsMapper providesApiProductOptionsMapper(MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiProductOptionsMapper());
  }
}

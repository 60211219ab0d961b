/*
 * Supplies an ApiProductToDbMapper by calling MapperModule.providesApiProductToDbMapper, which
 * needs no dependencies. Both get() and the static helper route through the same null check.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.product.ApiProductToDbMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesApiProductToDbMapperFactory implements Factory<ApiProductToDbMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiProductToDbMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public ApiProductToDbMapper get() {
    return providesApiProductToDbMapper(module);
  }

  public static MapperModule_ProvidesApiProductToDbMapperFactory create(MapperModule module) {
    return new MapperModule_ProvidesApiProductToDbMapperFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null. Nothing is stored between calls, so
   * every invocation reaches the module.
   */
  public static ApiProductToDbMapper providesApiProductToDbMapper(MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiProductToDbMapper());
  }
}

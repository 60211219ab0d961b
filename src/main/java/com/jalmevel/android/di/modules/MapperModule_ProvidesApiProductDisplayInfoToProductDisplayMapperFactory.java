/*
 * Supplies an ApiProductDisplayInfoToProductDisplayMapper from
 * MapperModule.providesApiProductDisplayInfoToProductDisplayMapper. That module method takes no
 * dependencies, so the factory's only state is the module reference assigned in its constructor.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.product.ApiProductDisplayInfoToProductDisplayMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory implements Factory<ApiProductDisplayInfoToProductDisplayMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory(
      MapperModule module) {
    this.module = module;
  }

  /**
   * Each call delegates to the static helper and yields a fresh module result, since the empty
   * scope metadata records no scope and nothing is cached here.
   */
  @Override
  public ApiProductDisplayInfoToProductDisplayMapper get() {
    return providesApiProductDisplayInfoToProductDisplayMapper(module);
  }

  public static MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory create(
      MapperModule module) {
    return new MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory(module);
  }

  /**
   * A null return from the module raises a NullPointerException, so callers never see a null
   * mapper.
   */
  public static ApiProductDisplayInfoToProductDisplayMapper providesApiProductDisplayInfoToProductDisplayMapper(
      MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiProductDisplayInfoToProductDisplayMapper());
  }
}

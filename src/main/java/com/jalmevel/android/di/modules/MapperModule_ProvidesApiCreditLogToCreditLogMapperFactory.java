/*
 * Supplies an ApiCreditLogToCreditLogMapper by calling
 * MapperModule.providesApiCreditLogToCreditLogMapper, which takes no arguments, and rejects a null
 * result with a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.ApiCreditLogToCreditLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesApiCreditLogToCreditLogMapperFactory implements Factory<ApiCreditLogToCreditLogMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiCreditLogToCreditLogMapperFactory(MapperModule module) {
    this.module = module;
  }

  /**
   * No scope is recorded and no field caches the mapper, so each get() passes through the static
   * helper to a fresh module call.
   */
  @Override
  public ApiCreditLogToCreditLogMapper get() {
    return providesApiCreditLogToCreditLogMapper(module);
  }

  public static MapperModule_ProvidesApiCreditLogToCreditLogMapperFactory create(
      MapperModule module) {
    return new MapperModule_ProvidesApiCreditLogToCreditLogMapperFactory(module);
  }

  /**
   * Static form for callers that hold the module but no factory, with the same null check as
   * get().
   */
  public static ApiCreditLogToCreditLogMapper providesApiCreditLogToCreditLogMapper(
      MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiCreditLogToCreditLogMapper());
  }
}

/*
 * Supplies an ApiBlockItemToDbMapper by calling MapperModule.providesApiBlockItemToDbMapper, which
 * needs no dependencies, and checks the result for null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.content_blocks.ApiBlockItemToDbMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesApiBlockItemToDbMapperFactory implements Factory<ApiBlockItemToDbMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiBlockItemToDbMapperFactory(MapperModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper, so get() and direct callers of that helper share the same null
   * check. The empty scope metadata means every call returns the module's fresh result.
   */
  @Override
  public ApiBlockItemToDbMapper get() {
    return providesApiBlockItemToDbMapper(module);
  }

  public static MapperModule_ProvidesApiBlockItemToDbMapperFactory create(MapperModule module) {
    return new MapperModule_ProvidesApiBlockItemToDbMapperFactory(module);
  }

  public static ApiBlockItemToDbMapper providesApiBlockItemToDbMapper(MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiBlockItemToDbMapper());
  }
}

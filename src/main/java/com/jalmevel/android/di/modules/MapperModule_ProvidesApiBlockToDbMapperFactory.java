/*
 * Supplies an ApiBlockToDbMapper from MapperModule.providesApiBlockToDbMapper, which takes no
 * inputs. get() and the static helper both end in the module call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.content_blocks.ApiBlockToDbMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesApiBlockToDbMapperFactory implements Factory<ApiBlockToDbMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiBlockToDbMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public ApiBlockToDbMapper get() {
    return providesApiBlockToDbMapper(module);
  }

  public static MapperModule_ProvidesApiBlockToDbMapperFactory create(MapperModule module) {
    return new MapperModule_ProvidesApiBlockToDbMapperFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null. No instance is stored, so repeated
   * calls hit the module each time.
   */
  public static ApiBlockToDbMapper providesApiBlockToDbMapper(MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiBlockToDbMapper());
  }
}

/*
 * Supplies an ApiBundleToBundleMapper from MapperModule.providesApiBundleToBundleMapper, a
 * dependency-free module method, so the factory holds nothing but the module.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.ApiBundleToBundleMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesApiBundleToBundleMapperFactory implements Factory<ApiBundleToBundleMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiBundleToBundleMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public ApiBundleToBundleMapper get() {
    return providesApiBundleToBundleMapper(module);
  }

  public static MapperModule_ProvidesApiBundleToBundleMapperFactory create(MapperModule module) {
    return new MapperModule_ProvidesApiBundleToBundleMapperFactory(module);
  }

  /**
   * Unscoped according to the empty metadata, so each call returns whatever the module builds now.
   * A null result raises a NullPointerException instead of being returned.
   */
  public static ApiBundleToBundleMapper providesApiBundleToBundleMapper(MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiBundleToBundleMapper());
  }
}

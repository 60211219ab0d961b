/*
 * Supplies an AccountDataToApiUserMapper from MapperModule.providesAccountDataToApiUserMapper,
 * which takes no arguments, so the module reference is the only state this factory keeps.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.AccountDataToApiUserMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesAccountDataToApiUserMapperFactory implements Factory<AccountDataToApiUserMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesAccountDataToApiUserMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public AccountDataToApiUserMapper get() {
    return providesAccountDataToApiUserMapper(module);
  }

  public static MapperModule_ProvidesAccountDataToApiUserMapperFactory create(MapperModule module) {
    return new MapperModule_ProvidesAccountDataToApiUserMapperFactory(module);
  }

  /**
   * No scope is recorded and no instance is cached, so each call asks the module again, and a null
   * return raises a NullPointerException rather than being passed on.
   */
  public static AccountDataToApiUserMapper providesAccountDataToApiUserMapper(MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountDataToApiUserMapper());
  }
}

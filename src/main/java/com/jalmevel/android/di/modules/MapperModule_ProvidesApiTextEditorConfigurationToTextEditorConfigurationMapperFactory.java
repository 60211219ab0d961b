/*
 * Supplies an ApiTextEditorConfigurationToTextEditorConfigurationMapper to Dagger by delegating to
 * MapperModule. get() passes the held module to the static
 * providesApiTextEditorConfigurationToTextEditorConfigurationMapper, which calls the module's
 * method of that name and rejects a null result. The binding has no dependencies and no recorded
 * scope, and the factory keeps no cached instance, so each get() asks the module again.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.product.ApiTextEditorConfigurationToTextEditorConfigurationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory implements Factory<ApiTextEditorConfigurationToTextEditorConfigurationMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory(
      MapperModule module) {
    this.module = module;
  }

  @Override
  public ApiTextEditorConfigurationToTextEditorConfigurationMapper get() {
    return providesApiTextEditorConfigurationToTextEditorConfigurationMapper(module);
  }

  public static MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory create(
      MapperModule module) {
    return new MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory(module);
  }

  public static ApiTextEditorConfigurationToTextEditorConfigurationMapper providesApiTextEditorConfigurationToTextEditorConfigurationMapper(
      MapperModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesApiTextEditorConfigurationToTextEditorConfigurationMapper());
  }
}

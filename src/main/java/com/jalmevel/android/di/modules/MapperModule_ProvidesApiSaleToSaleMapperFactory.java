/*
 * Supplies the ApiSaleToSaleMapper for injection by calling
 * MapperModule.providesApiSaleToSaleMapper. The module is the only input, and get() and the static
 * method share one null-checked path.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.sale.ApiSaleToSaleMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvidesApiSaleToSaleMapperFactory
    implements Factory<ApiSaleToSaleMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesApiSaleToSaleMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public ApiSaleToSaleMapper get() {
    // Each call asks the module again; nothing is stored between calls.
    return providesApiSaleToSaleMapper(module);
  }

  public static MapperModule_ProvidesApiSaleToSaleMapperFactory create(MapperModule module) {
    return new MapperModule_ProvidesApiSaleToSaleMapperFactory(module);
  }

  public static ApiSaleToSaleMapper providesApiSaleToSaleMapper(MapperModule module) {
    // A null mapper fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesApiSaleToSaleMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

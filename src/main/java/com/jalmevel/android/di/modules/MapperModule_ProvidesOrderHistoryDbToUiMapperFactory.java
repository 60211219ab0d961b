/*
 * Builds an OrderHistoryDbToUiMapper from a Context by calling
 * MapperModule.providesOrderHistoryDbToUiMapper. The Context comes from a Provider that is
 * resolved on every get(). The qualifier metadata marks it as the ApplicationContext binding
 * rather than any Context.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MapperModule_ProvidesOrderHistoryDbToUiMapperFactory implements Factory<OrderHistoryDbToUiMapper> {
  private final MapperModule module;

  /**
   * Held as a Provider, not a Context, so the Context is looked up only when get() runs and not at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public MapperModule_ProvidesOrderHistoryDbToUiMapperFactory(MapperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderHistoryDbToUiMapper get() {
    return providesOrderHistoryDbToUiMapper(module, contextProvider.get());
  }

  public static MapperModule_ProvidesOrderHistoryDbToUiMapperFactory create(MapperModule module,
      Provider<Context> contextProvider) {
    return new MapperModule_ProvidesOrderHistoryDbToUiMapperFactory(module, contextProvider);
  }

  public static OrderHistoryDbToUiMapper providesOrderHistoryDbToUiMapper(MapperModule instance,
      Context context) {
    // A null result from the module method raises a NullPointerException here instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.providesOrderHistoryDbToUiMapper(context));
  }
}

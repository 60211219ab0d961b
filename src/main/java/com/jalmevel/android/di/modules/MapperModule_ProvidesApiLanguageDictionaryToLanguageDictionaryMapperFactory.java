/*
 * Supplies the ApiLanguageDictionaryToLanguageDictionaryMapper for injection by delegating to
 * MapperModule, with no other inputs. get() forwards to the static provider method, which callers
 * can also invoke directly when they need no Provider wrapper; both routes reject a null mapper.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.translation.ApiLanguageDictionaryToLanguageDictionaryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvidesApiLanguageDictionaryToLanguageDictionaryMapperFactory
    implements Factory<ApiLanguageDictionaryToLanguageDictionaryMapper> {
  /**
   * The only state; it is set once in the constructor and reused by every get().
   */
  private final MapperModule module;

  public MapperModule_ProvidesApiLanguageDictionaryToLanguageDictionaryMapperFactory(
      MapperModule module) {
    this.module = module;
  }

  @Override
  public ApiLanguageDictionaryToLanguageDictionaryMapper get() {
    return providesApiLanguageDictionaryToLanguageDictionaryMapper(module);
  }

  public static MapperModule_ProvidesApiLanguageDictionaryToLanguageDictionaryMapperFactory create(
      MapperModule module) {
    return new MapperModule_ProvidesApiLanguageDictionaryToLanguageDictionaryMapperFactory(module);
  }

  public static ApiLanguageDictionaryToLanguageDictionaryMapper
      providesApiLanguageDictionaryToLanguageDictionaryMapper(MapperModule module) {
    // The mapper passes straight through unless it is null, in which case a NullPointerException
    // carrying this message is thrown.
    return Preconditions.checkNotNull(
        module.providesApiLanguageDictionaryToLanguageDictionaryMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a ThemesRepository by calling the held module's provideThemesRepository on each get
 * call. The static method also serves direct callers and rejects a null result with a
 * NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ThemesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideThemesRepositoryFactory implements Factory<ThemesRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideThemesRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ThemesRepository get() {
    return provideThemesRepository(module);
  }

  public static RepositoryModule_ProvideThemesRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideThemesRepositoryFactory(module);
  }

  /**
   * The module method takes no arguments, so this factory needs nothing but the module itself.
   */
  public static ThemesRepository provideThemesRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideThemesRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a TemplatesRepository from the held module's no-argument provideTemplatesRepository.
 * get delegates to the static method, which calls the module and throws a NullPointerException
 * when the module returns null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.TemplatesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideTemplatesRepositoryFactory implements Factory<TemplatesRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideTemplatesRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public TemplatesRepository get() {
    return provideTemplatesRepository(module);
  }

  /**
   * Has the same effect as the constructor. The module is stored without a null check, so a null
   * module fails at the first get.
   */
  public static RepositoryModule_ProvideTemplatesRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideTemplatesRepositoryFactory(module);
  }

  public static TemplatesRepository provideTemplatesRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideTemplatesRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

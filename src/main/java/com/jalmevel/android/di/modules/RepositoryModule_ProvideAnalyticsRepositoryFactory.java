/*
 * Hands an AnalyticsRepository to Dagger by calling RepositoryModule.provideAnalyticsRepository
 * through the static provideAnalyticsRepository, which get() also uses. A null from the module
 * becomes a NullPointerException with the fixed message, so callers never receive null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.AnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAnalyticsRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsRepository get() {
    return provideAnalyticsRepository(module);
  }

  /**
   * create only stores the module, and the module method is not called until get().
   */
  public static RepositoryModule_ProvideAnalyticsRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideAnalyticsRepositoryFactory(module);
  }

  public static AnalyticsRepository provideAnalyticsRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

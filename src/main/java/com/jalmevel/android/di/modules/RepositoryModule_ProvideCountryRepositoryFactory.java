/*
 * Yields a CountryRepository for Dagger by calling RepositoryModule.provideCountryRepository. The
 * factory keeps only the module, and get() forwards it to the static provideCountryRepository.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCountryRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public CountryRepository get() {
    return provideCountryRepository(module);
  }

  public static RepositoryModule_ProvideCountryRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCountryRepositoryFactory(module);
  }

  public static CountryRepository provideCountryRepository(RepositoryModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // null never leaves this method.
    return Preconditions.checkNotNull(instance.provideCountryRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

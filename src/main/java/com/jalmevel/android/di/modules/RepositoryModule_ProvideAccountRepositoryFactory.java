/*
 * Supplies an AccountRepository for Dagger by calling RepositoryModule.provideAccountRepository,
 * which takes no arguments, and turning a null result into a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  /**
   * The only state. get() and the static proxy both call provideAccountRepository on a module, and
   * nothing is kept between calls.
   */
  private final RepositoryModule module;

  public RepositoryModule_ProvideAccountRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public AccountRepository get() {
    return Preconditions.checkNotNull(
        module.provideAccountRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideAccountRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideAccountRepositoryFactory(module);
  }

  /** Proxies {@link RepositoryModule#provideAccountRepository()}. */
  public static AccountRepository provideAccountRepository(RepositoryModule instance) {
    // Applies the same non-null rule as get(), for a caller that holds its own module instance.
    return Preconditions.checkNotNull(
        instance.provideAccountRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

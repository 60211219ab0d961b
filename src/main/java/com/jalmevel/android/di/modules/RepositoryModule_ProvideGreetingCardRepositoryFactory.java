/*
 * Hands out a GreetingCardRepository for Dagger by calling
 * RepositoryModule.provideGreetingCardRepository. The call goes through the static
 * provideGreetingCardRepository, which get() uses as well, and the module is the only state kept.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.GreetingCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGreetingCardRepositoryFactory implements Factory<GreetingCardRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideGreetingCardRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public GreetingCardRepository get() {
    return provideGreetingCardRepository(module);
  }

  public static RepositoryModule_ProvideGreetingCardRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideGreetingCardRepositoryFactory(module);
  }

  public static GreetingCardRepository provideGreetingCardRepository(RepositoryModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // module returns null, instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideGreetingCardRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a GreetingCardRepositoryRefactored by fetching the greeting-cards DAO from its provider
 * whenever get runs and passing it to the module's providesGreetingCardRepositoryRefactored. No
 * result is kept between calls. A null from the module makes the static method throw a
 * NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesGreetingCardRepositoryRefactoredFactory implements Factory<GreetingCardRepositoryRefactored> {
  private final RepositoryModule module;

  private final Provider<GreetingCardsDao> greetingCardsDaoProvider;

  public RepositoryModule_ProvidesGreetingCardRepositoryRefactoredFactory(RepositoryModule module,
      Provider<GreetingCardsDao> greetingCardsDaoProvider) {
    this.module = module;
    this.greetingCardsDaoProvider = greetingCardsDaoProvider;
  }

  @Override
  public GreetingCardRepositoryRefactored get() {
    // Each call asks the DAO provider again. Whether that returns the same DAO depends on how that
    // provider is bound.
    return providesGreetingCardRepositoryRefactored(module, greetingCardsDaoProvider.get());
  }

  /**
   * Stores the module and provider as given, without null checks, so a null only shows up when get
   * runs.
   */
  public static RepositoryModule_ProvidesGreetingCardRepositoryRefactoredFactory create(
      RepositoryModule module, Provider<GreetingCardsDao> greetingCardsDaoProvider) {
    return new RepositoryModule_ProvidesGreetingCardRepositoryRefactoredFactory(module, greetingCardsDaoProvider);
  }

  public static GreetingCardRepositoryRefactored providesGreetingCardRepositoryRefactored(
      RepositoryModule instance, GreetingCardsDao greetingCardsDao) {
    return Preconditions.checkNotNull(instance.providesGreetingCardRepositoryRefactored(greetingCardsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}

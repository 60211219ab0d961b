/*
 * Builds a PostcardRepositoryRefactored from a PostcardsDao and PostcardPrefs, each taken from its
 * own provider when get() runs, by delegating to
 * RepositoryModule.providesPostcardRepositoryRefactored. The constructor and create() only capture
 * the module and the providers. The static provides method can also be called directly with
 * dependencies that are already resolved.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPostcardRepositoryRefactoredFactory implements Factory<PostcardRepositoryRefactored> {
  private final RepositoryModule module;

  private final Provider<PostcardsDao> postcardsDaoProvider;

  private final Provider<PostcardPrefs> postcardPrefsProvider;

  public RepositoryModule_ProvidesPostcardRepositoryRefactoredFactory(RepositoryModule module,
      Provider<PostcardsDao> postcardsDaoProvider, Provider<PostcardPrefs> postcardPrefsProvider) {
    this.module = module;
    this.postcardsDaoProvider = postcardsDaoProvider;
    this.postcardPrefsProvider = postcardPrefsProvider;
  }

  @Override
  public PostcardRepositoryRefactored get() {
    // Arguments are evaluated left to right, so the DAO provider is asked before the prefs
    // provider. If the DAO provider throws, the prefs provider is never reached.
    return providesPostcardRepositoryRefactored(module, postcardsDaoProvider.get(), postcardPrefsProvider.get());
  }

  public static RepositoryModule_ProvidesPostcardRepositoryRefactoredFactory create(RepositoryModule module,
      Provider<PostcardsDao> postcardsDaoProvider, Provider<PostcardPrefs> postcardPrefsProvider) {
    return new RepositoryModule_ProvidesPostcardRepositoryRefactoredFactory(module, postcardsDaoProvider, postcardPrefsProvider);
  }

  public static PostcardRepositoryRefactored providesPostcardRepositoryRefactored(
      RepositoryModule instance, PostcardsDao postcardsDao, PostcardPrefs postcardPrefs) {
    // The module instance is passed in explicitly, so callers can reuse this null check without a
    // factory object. A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesPostcardRepositoryRefactored(postcardsDao, postcardPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

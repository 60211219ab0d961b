/*
 * Supplies the ChallengeModelDao for injection by asking DatabaseModule to take it from a
 * TNRoomDatabase. The database comes from its own provider, so each request for the DAO first
 * resolves the database and only then calls the module.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.TNRoomDatabase;
import com.jalmevel.android.database.daos.ChallengeModelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChallengeDaoFactory implements Factory<ChallengeModelDao> {
  private final DatabaseModule module;

  private final Provider<TNRoomDatabase> roomDbProvider;

  public DatabaseModule_ProvideChallengeDaoFactory(
      DatabaseModule module,
      Provider<TNRoomDatabase> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public ChallengeModelDao get() {
    // Any exception from the database provider leaves get() before the module is called.
    return provideChallengeDao(module, roomDbProvider.get());
  }

  public static DatabaseModule_ProvideChallengeDaoFactory create(
      DatabaseModule module,
      Provider<TNRoomDatabase> roomDbProvider) {
    return new DatabaseModule_ProvideChallengeDaoFactory(module, roomDbProvider);
  }

  public static ChallengeModelDao provideChallengeDao(
      DatabaseModule module,
      TNRoomDatabase database) {
    // The null check keeps a missing DAO from being injected silently; a null throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChallengeDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

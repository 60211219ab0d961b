/*
 * Provides an ArtWorkGroupDao through DatabaseModule, using the AppDatabase that dbProvider yields
 * when get() runs. Construction only stores references. The static provideArtWorkGroupDao does the
 * module call and null check, and can be used directly with a database already in hand.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideArtWorkGroupDaoFactory implements Factory<ArtWorkGroupDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideArtWorkGroupDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ArtWorkGroupDao get() {
    // The database is resolved again on each call, so the provider decides whether the same
    // instance comes back.
    return provideArtWorkGroupDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideArtWorkGroupDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideArtWorkGroupDaoFactory(module, dbProvider);
  }

  public static ArtWorkGroupDao provideArtWorkGroupDao(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException on a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideArtWorkGroupDao(db));
  }
}

/*
 * Builds an ArtWorkDao by passing the current AppDatabase from dbProvider to
 * DatabaseModule.provideArtWorkDao, with a null check on the result.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ArtWorkDao;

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
public final class DatabaseModule_ProvideArtWorkDaoFactory implements Factory<ArtWorkDao> {
  private final DatabaseModule module;

  // Not dereferenced in the constructor, so the database is only needed once get() is first
  // called.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideArtWorkDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ArtWorkDao get() {
    // Every call reaches the module again; this class holds no cached DAO even though its scope
    // metadata names Singleton.
    return provideArtWorkDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideArtWorkDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideArtWorkDaoFactory(module, dbProvider);
  }

  public static ArtWorkDao provideArtWorkDao(DatabaseModule instance, AppDatabase db) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideArtWorkDao(db));
  }
}

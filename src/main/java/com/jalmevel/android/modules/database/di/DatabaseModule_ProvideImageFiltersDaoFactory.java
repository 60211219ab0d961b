/*
 * Produces an ImageFiltersDao. get() takes the current AppDatabase from dbProvider and hands it,
 * with the stored DatabaseModule, to the static provideImageFiltersDao, which calls the module and
 * fails on null.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ImageFiltersDao;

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
public final class DatabaseModule_ProvideImageFiltersDaoFactory implements Factory<ImageFiltersDao> {
  private final DatabaseModule module;

  // Dereferenced only in get(), keeping the database request lazy.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideImageFiltersDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ImageFiltersDao get() {
    // No DAO is kept between calls; each one asks the module again.
    return provideImageFiltersDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideImageFiltersDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideImageFiltersDaoFactory(module, dbProvider);
  }

  public static ImageFiltersDao provideImageFiltersDao(DatabaseModule instance, AppDatabase db) {
    // A null result raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideImageFiltersDao(db));
  }
}

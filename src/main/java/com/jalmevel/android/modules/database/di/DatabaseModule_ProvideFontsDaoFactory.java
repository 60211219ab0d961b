/*
 * Wraps DatabaseModule.provideFontsDao as a Factory. get() fetches the AppDatabase from dbProvider
 * and passes it, with the stored module, to the static provideFontsDao, which checks the DAO for
 * null.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.FontsDao;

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
public final class DatabaseModule_ProvideFontsDaoFactory implements Factory<FontsDao> {
  private final DatabaseModule module;

  // Kept as a Provider so the database is obtained per get() call rather than at construction.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideFontsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FontsDao get() {
    // No caching; repeated calls reach the module each time.
    return provideFontsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideFontsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFontsDaoFactory(module, dbProvider);
  }

  public static FontsDao provideFontsDao(DatabaseModule instance, AppDatabase db) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFontsDao(db));
  }
}

/*
 * Supplies a HandwritingStylesDao by passing the AppDatabase from dbProvider to
 * DatabaseModule.provideHandwritingStylesDao. get() holds no logic of its own. It resolves the
 * database and defers to the static method, which calls the module and refuses null.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;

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
public final class DatabaseModule_ProvideHandwritingStylesDaoFactory implements Factory<HandwritingStylesDao> {
  private final DatabaseModule module;

  // Left unresolved until get(), so building this factory does not pull in the database.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideHandwritingStylesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HandwritingStylesDao get() {
    // Each invocation goes back to the module; this class caches nothing despite its Singleton
    // scope metadata.
    return provideHandwritingStylesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideHandwritingStylesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideHandwritingStylesDaoFactory(module, dbProvider);
  }

  public static HandwritingStylesDao provideHandwritingStylesDao(DatabaseModule instance,
      AppDatabase db) {
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideHandwritingStylesDao(db));
  }
}

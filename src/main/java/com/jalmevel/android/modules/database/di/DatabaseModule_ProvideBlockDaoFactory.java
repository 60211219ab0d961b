/*
 * Turns DatabaseModule.provideBlockDao into a Dagger Factory. get() takes the AppDatabase from
 * dbProvider and routes it through the static provideBlockDao, which invokes the module and
 * refuses null.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.BlockDao;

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
public final class DatabaseModule_ProvideBlockDaoFactory implements Factory<BlockDao> {
  private final DatabaseModule module;

  // Lazily resolved: the constructor stores it without calling get().
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideBlockDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BlockDao get() {
    // No local caching; each call yields whatever the module returns for the current database.
    return provideBlockDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideBlockDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideBlockDaoFactory(module, dbProvider);
  }

  public static BlockDao provideBlockDao(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockDao(db));
  }
}

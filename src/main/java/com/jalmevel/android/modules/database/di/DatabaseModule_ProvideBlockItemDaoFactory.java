/*
 * Supplies a BlockItemDao by calling DatabaseModule.provideBlockItemDao with the AppDatabase that
 * dbProvider returns, and refuses a null result. create, the constructor and get() only pass the
 * stored module and provider along to the static provide method.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.BlockItemDao;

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
public final class DatabaseModule_ProvideBlockItemDaoFactory implements Factory<BlockItemDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideBlockItemDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BlockItemDao get() {
    // The database lookup happens here on each call, not when the factory is created.
    return provideBlockItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideBlockItemDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideBlockItemDaoFactory(module, dbProvider);
  }

  public static BlockItemDao provideBlockItemDao(DatabaseModule instance, AppDatabase db) {
    // A null DAO from the module raises NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockItemDao(db));
  }
}

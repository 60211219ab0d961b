/*
 * Hands out an AddOnProductSetsDao by delegating to DatabaseModule.provideAddOnProductSetsDao with
 * an AppDatabase drawn from dbProvider. The instance get() and the static create and provide
 * methods share one path. get() resolves the database, then the static method calls the module and
 * rejects a null result.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao;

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
public final class DatabaseModule_ProvideAddOnProductSetsDaoFactory implements Factory<AddOnProductSetsDao> {
  private final DatabaseModule module;

  // Held as a Provider so the database is fetched only when get() runs, not when the factory is
  // built.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideAddOnProductSetsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AddOnProductSetsDao get() {
    return provideAddOnProductSetsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideAddOnProductSetsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAddOnProductSetsDaoFactory(module, dbProvider);
  }

  public static AddOnProductSetsDao provideAddOnProductSetsDao(DatabaseModule instance,
      AppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // DAO is handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAddOnProductSetsDao(db));
  }
}

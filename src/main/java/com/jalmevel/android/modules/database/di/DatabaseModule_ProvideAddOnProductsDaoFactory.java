/*
 * Supplies an AddOnProductsDao for injection. get() obtains the AppDatabase from dbProvider and
 * passes it, with the stored DatabaseModule, to the static provideAddOnProductsDao, which calls
 * the module method and refuses a null result.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddOnProductsDao;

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
public final class DatabaseModule_ProvideAddOnProductsDaoFactory implements Factory<AddOnProductsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideAddOnProductsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AddOnProductsDao get() {
    // No DAO is cached here, and each call goes back to the module; the Singleton scope appears
    // only as metadata on the class.
    return provideAddOnProductsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideAddOnProductsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAddOnProductsDaoFactory(module, dbProvider);
  }

  public static AddOnProductsDao provideAddOnProductsDao(DatabaseModule instance, AppDatabase db) {
    // A null from the module method ends in a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddOnProductsDao(db));
  }
}

/*
 * Supplies the CanvasesDao for a binding marked singleton-scoped. The DAO is obtained from
 * DatabaseModule using the AppDatabase the provider yields. get() resolves the database and
 * delegates to the static provideCanvasesDao, which rejects a null result.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.CanvasesDao;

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
public final class DatabaseModule_ProvideCanvasesDaoFactory implements Factory<CanvasesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideCanvasesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CanvasesDao get() {
    // This class caches nothing: each get() fetches the database and asks the module again.
    return provideCanvasesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCanvasesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideCanvasesDaoFactory(module, dbProvider);
  }

  public static CanvasesDao provideCanvasesDao(DatabaseModule instance, AppDatabase db) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null DAO from here.
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasesDao(db));
  }
}

/*
 * Supplies the TemplatesDao for a binding marked singleton-scoped. It asks DatabaseModule for the
 * DAO using the AppDatabase from the provider. get() resolves that database and hands it to the
 * static provideTemplatesDao, which fails on a null result.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.TemplatesDao;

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
public final class DatabaseModule_ProvideTemplatesDaoFactory implements Factory<TemplatesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideTemplatesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TemplatesDao get() {
    // Each get() resolves the database and calls the module anew; this class keeps no instance.
    return provideTemplatesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideTemplatesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideTemplatesDaoFactory(module, dbProvider);
  }

  public static TemplatesDao provideTemplatesDao(DatabaseModule instance, AppDatabase db) {
    // A null from the module's provideTemplatesDao raises an exception here rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideTemplatesDao(db));
  }
}

/*
 * Produces an ExperimentsDao by handing the AppDatabase from dbProvider to
 * DatabaseModule.provideExperimentsDao and rejecting a null result. The static
 * provideExperimentsDao carries the logic, so get() and direct callers share the same module call
 * and check.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ExperimentsDao;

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
public final class DatabaseModule_ProvideExperimentsDaoFactory implements Factory<ExperimentsDao> {
  private final DatabaseModule module;

  // Only read inside get(), so the database is requested lazily relative to the factory.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideExperimentsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ExperimentsDao get() {
    // Each call repeats the module call; nothing is cached here.
    return provideExperimentsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideExperimentsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideExperimentsDaoFactory(module, dbProvider);
  }

  public static ExperimentsDao provideExperimentsDao(DatabaseModule instance, AppDatabase db) {
    // NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentsDao(db));
  }
}

/*
 * Gives Dagger a ContentTagsDao. get() asks dbProvider for the AppDatabase, then the static
 * provideContentTagsDao calls DatabaseModule with it and checks the result for null.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ContentTagsDao;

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
public final class DatabaseModule_ProvideContentTagsDaoFactory implements Factory<ContentTagsDao> {
  private final DatabaseModule module;

  // Stored unresolved so that creating the factory does not require the database to exist yet.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideContentTagsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentTagsDao get() {
    // Calls the module on every invocation; the Singleton scope in the metadata is not applied
    // inside this class.
    return provideContentTagsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideContentTagsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideContentTagsDaoFactory(module, dbProvider);
  }

  public static ContentTagsDao provideContentTagsDao(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentTagsDao(db));
  }
}

/*
 * Supplies an ImagesDao by calling DatabaseModule.provideImagesDao with the AppDatabase that
 * dbProvider returns, and refuses a null result. Only get() touches the provider; create and the
 * constructor merely store references.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ImagesDao;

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
public final class DatabaseModule_ProvideImagesDaoFactory implements Factory<ImagesDao> {
  private final DatabaseModule module;

  // Held unresolved so that the factory can be built before the database is requested.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideImagesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ImagesDao get() {
    // The database lookup and module call repeat on every call.
    return provideImagesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideImagesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideImagesDaoFactory(module, dbProvider);
  }

  public static ImagesDao provideImagesDao(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImagesDao(db));
  }
}

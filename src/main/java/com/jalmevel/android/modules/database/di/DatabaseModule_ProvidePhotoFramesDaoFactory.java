/*
 * Supplies the PhotoFramesDao for a binding marked singleton-scoped by asking DatabaseModule for
 * it from the AppDatabase the provider yields. get() resolves the database first, then goes
 * through the static providePhotoFramesDao, which refuses a null result.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.PhotoFramesDao;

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
public final class DatabaseModule_ProvidePhotoFramesDaoFactory implements Factory<PhotoFramesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvidePhotoFramesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PhotoFramesDao get() {
    // No caching here; every get() resolves the database provider and calls the module again.
    return providePhotoFramesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvidePhotoFramesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvidePhotoFramesDaoFactory(module, dbProvider);
  }

  public static PhotoFramesDao providePhotoFramesDao(DatabaseModule instance, AppDatabase db) {
    // Throws instead of returning when the module's providePhotoFramesDao gives null, so a null
    // DAO never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoFramesDao(db));
  }
}

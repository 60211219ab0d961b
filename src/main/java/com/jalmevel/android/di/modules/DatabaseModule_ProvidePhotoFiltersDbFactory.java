/*
 * Supplies PhotoFiltersDb for injection by forwarding to DatabaseModule.providePhotoFiltersDb with
 * no other inputs. get(), create and the static provider method all lead to the same module call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.PhotoFiltersDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidePhotoFiltersDbFactory
    implements Factory<PhotoFiltersDb> {
  private final DatabaseModule module;

  public DatabaseModule_ProvidePhotoFiltersDbFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public PhotoFiltersDb get() {
    return providePhotoFiltersDb(module);
  }

  public static DatabaseModule_ProvidePhotoFiltersDbFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvidePhotoFiltersDbFactory(module);
  }

  public static PhotoFiltersDb providePhotoFiltersDb(DatabaseModule module) {
    // Fails fast with a NullPointerException if the module yields null.
    return Preconditions.checkNotNull(
        module.providePhotoFiltersDb(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the StorIOSQLite handle for injection by asking DatabaseModule for it. The factory
 * depends only on the module and adds nothing but a null check.
 */
package com.jalmevel.android.di.modules;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideStorIODatabaseFactory implements Factory<StorIOSQLite> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideStorIODatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public StorIOSQLite get() {
    // Each call reaches the module again, so sharing one handle must come from the module itself.
    return provideStorIODatabase(module);
  }

  public static DatabaseModule_ProvideStorIODatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideStorIODatabaseFactory(module);
  }

  public static StorIOSQLite provideStorIODatabase(DatabaseModule module) {
    return Preconditions.checkNotNull(
        module.provideStorIODatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the database name String from DatabaseModule.provideDatabaseName under a Named
 * qualifier, with no scope recorded, so each get() call asks the module afresh.
 */
package com.jalmevel.android.modules.database.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseNameFactory implements Factory<String> {
  // The only dependency; no database is needed to produce the name.
  private final DatabaseModule module;

  public DatabaseModule_ProvideDatabaseNameFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDatabaseName(module);
  }

  public static DatabaseModule_ProvideDatabaseNameFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideDatabaseNameFactory(module);
  }

  public static String provideDatabaseName(DatabaseModule instance) {
    // The module result is checked here, and a null name causes NullPointerException instead of
    // reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseName());
  }
}

/*
 * Supplies the database name String for injection by calling
 * DatabaseModule.provideDatabaseName$Tn_12_4_2_productionRelease. The factory takes no other
 * inputs, so the name depends only on the module instance.
 */
package com.jalmevel.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseName$Tn_12_4_2_productionReleaseFactory
    implements Factory<String> {
  private final DatabaseModule module;

  /**
   * Keeps the module so that each get() can ask it again; nothing is cached here.
   */
  public DatabaseModule_ProvideDatabaseName$Tn_12_4_2_productionReleaseFactory(
      DatabaseModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDatabaseName$Tn_12_4_2_productionRelease(module);
  }

  public static DatabaseModule_ProvideDatabaseName$Tn_12_4_2_productionReleaseFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideDatabaseName$Tn_12_4_2_productionReleaseFactory(module);
  }

  public static String provideDatabaseName$Tn_12_4_2_productionRelease(DatabaseModule module) {
    // A null name throws a NullPointerException here rather than reaching whatever consumes this
    // String binding.
    return Preconditions.checkNotNull(
        module
            .provideDatabaseName$Tn_12_4_2_productionRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

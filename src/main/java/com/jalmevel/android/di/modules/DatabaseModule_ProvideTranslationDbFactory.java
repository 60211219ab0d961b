/*
 * Supplies TranslationDb for injection by calling DatabaseModule.provideTranslationDb. The factory
 * has no inputs besides the module, and every path through it ends in that one null-checked call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TranslationDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideTranslationDbFactory implements Factory<TranslationDb> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideTranslationDbFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public TranslationDb get() {
    // Nothing is kept between calls; each get() asks the module afresh.
    return provideTranslationDb(module);
  }

  public static DatabaseModule_ProvideTranslationDbFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideTranslationDbFactory(module);
  }

  public static TranslationDb provideTranslationDb(DatabaseModule module) {
    // A null database manager throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideTranslationDb(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

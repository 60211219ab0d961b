/*
 * Supplies UserCodeDb for injection by delegating to DatabaseModule.provideUserCodeDb. The module
 * is its only state, and get() simply forwards to the static method.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.UserCodeDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideUserCodeDbFactory implements Factory<UserCodeDb> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideUserCodeDbFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public UserCodeDb get() {
    return provideUserCodeDb(module);
  }

  public static DatabaseModule_ProvideUserCodeDbFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideUserCodeDbFactory(module);
  }

  public static UserCodeDb provideUserCodeDb(DatabaseModule module) {
    // The module's result is returned unchanged unless it is null, which throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserCodeDb(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the TNRoomDatabase for injection from a Context and a database name, taking each from its
 * own provider and passing both to DatabaseModule.provideTnRoomDb. Both inputs are resolved on
 * every get() call, the context first and then the name, before the module runs.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.database.TNRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTnRoomDbFactory implements Factory<TNRoomDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Which String binding feeds this provider is decided where the factory is created, not here.
   */
  private final Provider<String> databaseNameProvider;

  public DatabaseModule_ProvideTnRoomDbFactory(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<String> databaseNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseNameProvider = databaseNameProvider;
  }

  @Override
  public TNRoomDatabase get() {
    // Argument order is the evaluation order: contextProvider.get() runs before
    // databaseNameProvider.get(), so an exception from the context provider stops the name from
    // being resolved.
    return provideTnRoomDb(
        module,
        contextProvider.get(),
        databaseNameProvider.get());
  }

  public static DatabaseModule_ProvideTnRoomDbFactory create(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<String> databaseNameProvider) {
    return new DatabaseModule_ProvideTnRoomDbFactory(module, contextProvider, databaseNameProvider);
  }

  public static TNRoomDatabase provideTnRoomDb(
      DatabaseModule module,
      Context context,
      String databaseName) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTnRoomDb(context, databaseName),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

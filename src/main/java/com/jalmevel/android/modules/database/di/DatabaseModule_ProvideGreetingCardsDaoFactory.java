/*
 * Provides a GreetingCardsDao from DatabaseModule using the AppDatabase supplied by dbProvider
 * when get() runs. The constructor and create only keep references. The static
 * provideGreetingCardsDao performs the module call and null check, and may be called directly with
 * an existing database.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;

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
public final class DatabaseModule_ProvideGreetingCardsDaoFactory implements Factory<GreetingCardsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideGreetingCardsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GreetingCardsDao get() {
    // Resolves the database on each call; this class never stores the resulting DAO.
    return provideGreetingCardsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideGreetingCardsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideGreetingCardsDaoFactory(module, dbProvider);
  }

  public static GreetingCardsDao provideGreetingCardsDao(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGreetingCardsDao(db));
  }
}

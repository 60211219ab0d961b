/*
 * Produces an AddressesDao from DatabaseModule, feeding it the AppDatabase that dbProvider returns
 * at call time. create and the constructor only store the module and provider. The work happens in
 * get(), which defers to the static provideAddressesDao, so callers already holding a database can
 * skip the provider.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddressesDao;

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
public final class DatabaseModule_ProvideAddressesDaoFactory implements Factory<AddressesDao> {
  private final DatabaseModule module;

  // Read lazily inside get(), never in the constructor.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideAddressesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AddressesDao get() {
    return provideAddressesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideAddressesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAddressesDaoFactory(module, dbProvider);
  }

  public static AddressesDao provideAddressesDao(DatabaseModule instance, AppDatabase db) {
    // Fails with NullPointerException if provideAddressesDao on the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressesDao(db));
  }
}

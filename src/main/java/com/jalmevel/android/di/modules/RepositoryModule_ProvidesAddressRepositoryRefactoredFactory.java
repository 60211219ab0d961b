/*
 * Supplies an AddressRepositoryRefactored by fetching the addresses DAO and the address prefs from
 * their providers on each get call. It passes both to the module's
 * providesAddressRepositoryRefactored. The static method makes that module call and throws a
 * NullPointerException if the module returns null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAddressRepositoryRefactoredFactory implements Factory<AddressRepositoryRefactored> {
  private final RepositoryModule module;

  private final Provider<AddressesDao> addressesDaoProvider;

  private final Provider<AddressPrefs> addressPrefsProvider;

  public RepositoryModule_ProvidesAddressRepositoryRefactoredFactory(RepositoryModule module,
      Provider<AddressesDao> addressesDaoProvider, Provider<AddressPrefs> addressPrefsProvider) {
    this.module = module;
    this.addressesDaoProvider = addressesDaoProvider;
    this.addressPrefsProvider = addressPrefsProvider;
  }

  @Override
  public AddressRepositoryRefactored get() {
    // Java evaluates arguments left to right, so the DAO provider is asked before the prefs
    // provider. Nothing from an earlier call is reused.
    return providesAddressRepositoryRefactored(module, addressesDaoProvider.get(), addressPrefsProvider.get());
  }

  /**
   * Has the same effect as the constructor and leaves both providers unresolved until get runs.
   */
  public static RepositoryModule_ProvidesAddressRepositoryRefactoredFactory create(RepositoryModule module,
      Provider<AddressesDao> addressesDaoProvider, Provider<AddressPrefs> addressPrefsProvider) {
    return new RepositoryModule_ProvidesAddressRepositoryRefactoredFactory(module, addressesDaoProvider, addressPrefsProvider);
  }

  public static AddressRepositoryRefactored providesAddressRepositoryRefactored(
      RepositoryModule instance, AddressesDao addressesDao, AddressPrefs addressPrefs) {
    return Preconditions.checkNotNull(instance.providesAddressRepositoryRefactored(addressesDao, addressPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

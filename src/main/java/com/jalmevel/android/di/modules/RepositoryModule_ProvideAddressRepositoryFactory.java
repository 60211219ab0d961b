/*
 * Supplies AddressRepository to Dagger's object graph by calling
 * RepositoryModule.provideAddressRepository. get() goes through the static
 * provideAddressRepository, which turns a null result into a NullPointerException carrying the
 * fixed message.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAddressRepositoryFactory implements Factory<AddressRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAddressRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public AddressRepository get() {
    // Nothing is cached here, so every get() asks the module again.
    return provideAddressRepository(module);
  }

  public static RepositoryModule_ProvideAddressRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideAddressRepositoryFactory(module);
  }

  public static AddressRepository provideAddressRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideAddressRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

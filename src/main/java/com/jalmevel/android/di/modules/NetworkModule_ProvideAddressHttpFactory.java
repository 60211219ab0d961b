/*
 * Supplies AddressHttp for injection by forwarding to NetworkModule.provideAddressHttp. The module
 * is its only state, and get() goes through the static method.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.AddressHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAddressHttpFactory implements Factory<AddressHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideAddressHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AddressHttp get() {
    return provideAddressHttp(module);
  }

  public static NetworkModule_ProvideAddressHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAddressHttpFactory(module);
  }

  public static AddressHttp provideAddressHttp(NetworkModule module) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddressHttp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies AddOnProductHttp for injection by delegating to NetworkModule.provideAddOnProductHttp.
 * The factory takes no inputs besides the module, and get() and the static method end in the same
 * call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.AddOnProductHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAddOnProductHttpFactory
    implements Factory<AddOnProductHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideAddOnProductHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AddOnProductHttp get() {
    return provideAddOnProductHttp(module);
  }

  public static NetworkModule_ProvideAddOnProductHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAddOnProductHttpFactory(module);
  }

  public static AddOnProductHttp provideAddOnProductHttp(NetworkModule module) {
    // The result is returned unchanged unless it is null, which throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAddOnProductHttp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that returns a new AddressSearchUseCase on each get() call, built with the
 * AddressHttp taken from its stored provider.
 */
package com.jalmevel.android.use_cases.address_search;

import com.jalmevel.android.modules.network.http.AddressHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AddressSearchUseCase_Factory implements Factory<AddressSearchUseCase> {
  private final Provider<AddressHttp> addressHttpProvider;

  public AddressSearchUseCase_Factory(Provider<AddressHttp> addressHttpProvider) {
    this.addressHttpProvider = addressHttpProvider;
  }

  @Override
  public AddressSearchUseCase get() {
    // Each call runs the constructor through newInstance, so two calls give two distinct use cases
    // even if the provider returns one shared AddressHttp.
    return newInstance(addressHttpProvider.get());
  }

  public static AddressSearchUseCase_Factory create(Provider<AddressHttp> addressHttpProvider) {
    return new AddressSearchUseCase_Factory(addressHttpProvider);
  }

  public static AddressSearchUseCase newInstance(AddressHttp addressHttp) {
    return new AddressSearchUseCase(addressHttp);
  }
}

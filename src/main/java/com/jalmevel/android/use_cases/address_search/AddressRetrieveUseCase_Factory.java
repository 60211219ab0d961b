/*
 * Builds AddressRetrieveUseCase objects for Dagger, taking the AddressHttp dependency from a
 * provider when each object is built rather than when the factory is made.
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
public final class AddressRetrieveUseCase_Factory implements Factory<AddressRetrieveUseCase> {
  /**
   * Kept unresolved; get() asks it for an AddressHttp on every call, so the use case receives
   * whatever the provider returns at that moment.
   */
  private final Provider<AddressHttp> addressHttpProvider;

  public AddressRetrieveUseCase_Factory(Provider<AddressHttp> addressHttpProvider) {
    this.addressHttpProvider = addressHttpProvider;
  }

  @Override
  public AddressRetrieveUseCase get() {
    return newInstance(addressHttpProvider.get());
  }

  public static AddressRetrieveUseCase_Factory create(Provider<AddressHttp> addressHttpProvider) {
    return new AddressRetrieveUseCase_Factory(addressHttpProvider);
  }

  public static AddressRetrieveUseCase newInstance(AddressHttp addressHttp) {
    return new AddressRetrieveUseCase(addressHttp);
  }
}

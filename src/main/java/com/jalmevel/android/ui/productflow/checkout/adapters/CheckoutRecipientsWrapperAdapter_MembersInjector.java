/*
 * Gives Dagger a MembersInjector for CheckoutRecipientsWrapperAdapter: create wraps the given
 * AddressRepositoryRefactored provider in a new injector, and injectMembers returns without
 * touching the adapter, so it can be called at any point in the adapter's setup.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutRecipientsWrapperAdapter_MembersInjector implements MembersInjector<CheckoutRecipientsWrapperAdapter> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  public CheckoutRecipientsWrapperAdapter_MembersInjector(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  // Static entry point with the same effect as the constructor; each call returns a separate
  // injector, even when the same provider is passed twice.
  public static MembersInjector<CheckoutRecipientsWrapperAdapter> create(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider) {
    return new CheckoutRecipientsWrapperAdapter_MembersInjector(addressRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckoutRecipientsWrapperAdapter instance) {
    // The adapter takes its repository through its constructor and has no injected fields.
  }
}

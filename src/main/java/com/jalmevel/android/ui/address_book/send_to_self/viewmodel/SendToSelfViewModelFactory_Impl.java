/*
 * Exposes the SendToSelfViewModelFactory interface on top of SendToSelfViewModel_Factory.
 * create(addressId) forwards the caller's id to the delegate, which adds the repository from its
 * own provider.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SendToSelfViewModelFactory_Impl implements SendToSelfViewModelFactory {
  private final SendToSelfViewModel_Factory delegateFactory;

  public SendToSelfViewModelFactory_Impl(SendToSelfViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendToSelfViewModel create(int addressId) {
    return delegateFactory.get(addressId);
  }

  public static Provider<SendToSelfViewModelFactory> create(
      SendToSelfViewModel_Factory delegateFactory) {
    // The returned provider wraps one fixed instance, so every get on it yields the same factory
    // object.
    return InstanceFactory.create(new SendToSelfViewModelFactory_Impl(delegateFactory));
  }
}

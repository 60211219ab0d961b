/*
 * Dagger members injector for GCAddAddressScreen. It holds a provider of GCAddAddressPresenter,
 * and when asked to inject an instance it takes a presenter from that provider and writes it
 * straight into the screen's presenter field.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GCAddAddressScreen_MembersInjector implements MembersInjector<GCAddAddressScreen> {
  private final Provider<GCAddAddressPresenter> presenterProvider;

  public GCAddAddressScreen_MembersInjector(Provider<GCAddAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GCAddAddressScreen> create(
      Provider<GCAddAddressPresenter> presenterProvider) {
    return new GCAddAddressScreen_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GCAddAddressScreen instance) {
    // A new get() call happens on each injection, so whether screens share a presenter depends on
    // how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressScreen.presenter")
  public static void injectPresenter(GCAddAddressScreen instance, GCAddAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}

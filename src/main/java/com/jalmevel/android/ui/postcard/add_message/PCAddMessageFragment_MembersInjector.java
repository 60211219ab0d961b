/*
 * Dagger members injector that sets the presenter field of a PCAddMessageFragment. create wraps a
 * Provider, and injectMembers takes one presenter from it and passes it to the static
 * injectPresenter, which assigns the field directly.
 */
package com.jalmevel.android.ui.postcard.add_message;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PCAddMessageFragment_MembersInjector implements MembersInjector<PCAddMessageFragment> {
  private final Provider<PCAddMessagePresenter> presenterProvider;

  public PCAddMessageFragment_MembersInjector(Provider<PCAddMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PCAddMessageFragment> create(
      Provider<PCAddMessagePresenter> presenterProvider) {
    return new PCAddMessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PCAddMessageFragment instance) {
    // Each injection calls get() once, so whether fragments share one presenter depends on how the
    // provider's binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.postcard.add_message.PCAddMessageFragment.presenter")
  public static void injectPresenter(PCAddMessageFragment instance,
      PCAddMessagePresenter presenter) {
    instance.presenter = presenter;
  }
}

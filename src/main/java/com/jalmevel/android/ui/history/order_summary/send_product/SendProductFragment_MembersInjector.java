/*
 * Dagger members injector that sets the presenter field of a SendProductFragment from a Provider
 * of SendProductPresenter. injectMembers fetches one presenter per call and passes it to the
 * static injectPresenter, which can also be called directly with a presenter the caller already
 * has.
 */
package com.jalmevel.android.ui.history.order_summary.send_product;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SendProductFragment_MembersInjector implements MembersInjector<SendProductFragment> {
  private final Provider<SendProductPresenter> presenterProvider;

  public SendProductFragment_MembersInjector(Provider<SendProductPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendProductFragment> create(
      Provider<SendProductPresenter> presenterProvider) {
    return new SendProductFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendProductFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.send_product.SendProductFragment.presenter")
  public static void injectPresenter(SendProductFragment instance, SendProductPresenter presenter) {
    // A direct field write, so presenter must be visible from this package; a null from the
    // provider is stored as it is.
    instance.presenter = presenter;
  }
}

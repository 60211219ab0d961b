/*
 * Fills the presenter field of an AddPaymentMethodFragment. injectMembers takes a presenter from
 * the stored provider and hands it to the static injectPresenter, which assigns the field
 * directly. Only the provider is kept at construction, so no presenter is built until
 * injectMembers is called.
 */
package com.jalmevel.android.ui.payment.add;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AddPaymentMethodFragment_MembersInjector implements MembersInjector<AddPaymentMethodFragment> {
  private final Provider<AddPaymentMethodPresenter> presenterProvider;

  public AddPaymentMethodFragment_MembersInjector(
      Provider<AddPaymentMethodPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPaymentMethodFragment> create(
      Provider<AddPaymentMethodPresenter> presenterProvider) {
    return new AddPaymentMethodFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(AddPaymentMethodFragment instance) {
    // A presenter is fetched on every call. Whether it is a new one depends on the provider's
    // binding; AddPaymentMethodPresenter_Factory.get, for example, builds a new presenter each
    // time.
    injectPresenter(instance, presenterProvider.get());}

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.add.AddPaymentMethodFragment.presenter")
  public static void injectPresenter(AddPaymentMethodFragment instance,
      AddPaymentMethodPresenter presenter) {
    instance.presenter = presenter;}
}

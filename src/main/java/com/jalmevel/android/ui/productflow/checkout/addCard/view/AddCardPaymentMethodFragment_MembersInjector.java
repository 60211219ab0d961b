/*
 * Sets the fragment's card helper field to a CardBraintreeHelperFactory. create wraps a provider,
 * and injectMembers takes a value from that provider and passes it to the static setter.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.view;

import com.jalmevel.android.payment.CardBraintreeHelperFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddCardPaymentMethodFragment_MembersInjector implements MembersInjector<AddCardPaymentMethodFragment> {
  private final Provider<CardBraintreeHelperFactory> cardBraintreeHelperProvider;

  public AddCardPaymentMethodFragment_MembersInjector(
      Provider<CardBraintreeHelperFactory> cardBraintreeHelperProvider) {
    this.cardBraintreeHelperProvider = cardBraintreeHelperProvider;
  }

  public static MembersInjector<AddCardPaymentMethodFragment> create(
      Provider<CardBraintreeHelperFactory> cardBraintreeHelperProvider) {
    return new AddCardPaymentMethodFragment_MembersInjector(cardBraintreeHelperProvider);
  }

  @Override
  public void injectMembers(AddCardPaymentMethodFragment instance) {
    // A new get() is made on every injection, so whether fragments share one factory depends on
    // how the provider is scoped, not on this class.
    injectCardBraintreeHelper(instance, cardBraintreeHelperProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment.cardBraintreeHelper")
  public static void injectCardBraintreeHelper(AddCardPaymentMethodFragment instance,
      CardBraintreeHelperFactory cardBraintreeHelper) {
    // Assigns the field directly from another class, so under Java access rules the fragment's
    // field cannot be private.
    instance.cardBraintreeHelper = cardBraintreeHelper;
  }
}

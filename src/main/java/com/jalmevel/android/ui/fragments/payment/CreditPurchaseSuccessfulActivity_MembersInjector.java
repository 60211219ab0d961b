/*
 * Fills the creditPurchaseSuccessfulPresenter field of a CreditPurchaseSuccessfulActivity.
 * injectMembers asks the stored provider for a presenter and passes it to the static setter, which
 * writes the field directly.
 */
package com.jalmevel.android.ui.fragments.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditPurchaseSuccessfulActivity_MembersInjector implements MembersInjector<CreditPurchaseSuccessfulActivity> {
  private final Provider<CreditPurchaseSuccessfulPresenter> creditPurchaseSuccessfulPresenterProvider;

  public CreditPurchaseSuccessfulActivity_MembersInjector(Provider<CreditPurchaseSuccessfulPresenter> creditPurchaseSuccessfulPresenterProvider) {
    this.creditPurchaseSuccessfulPresenterProvider = creditPurchaseSuccessfulPresenterProvider;
  }

  public static MembersInjector<CreditPurchaseSuccessfulActivity> create(Provider<CreditPurchaseSuccessfulPresenter> creditPurchaseSuccessfulPresenterProvider) {
    return new CreditPurchaseSuccessfulActivity_MembersInjector(creditPurchaseSuccessfulPresenterProvider);
  }

  @Override
  public void injectMembers(CreditPurchaseSuccessfulActivity instance) {
    // Each call asks the provider again, so injecting the same activity twice replaces the field
    // with whatever the provider returns the second time.
    injectCreditPurchaseSuccessfulPresenter(instance, creditPurchaseSuccessfulPresenterProvider.get());
  }

  /**
   * The annotation records which field this setter writes. The field is assigned from another
   * class in the same package, so it cannot be private.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity.creditPurchaseSuccessfulPresenter")
  public static void injectCreditPurchaseSuccessfulPresenter(
      CreditPurchaseSuccessfulActivity instance,
      CreditPurchaseSuccessfulPresenter creditPurchaseSuccessfulPresenter) {
    instance.creditPurchaseSuccessfulPresenter = creditPurchaseSuccessfulPresenter;
  }
}

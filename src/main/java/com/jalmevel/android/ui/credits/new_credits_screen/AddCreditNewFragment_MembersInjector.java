/*
 * Assigns the four injected fields of an AddCreditNewFragment: the payment repository, the terms
 * URL helper, the presenter and the adapter. The providers are held until injectMembers runs. It
 * fetches each one and writes it through a static setter for that field, so each setter can also
 * be called on its own.
 */
package com.jalmevel.android.ui.credits.new_credits_screen;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.utils.TermsURLUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddCreditNewFragment_MembersInjector implements MembersInjector<AddCreditNewFragment> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  private final Provider<TermsURLUtil> termsURLUtilProvider;

  private final Provider<AddCreditNewPresenter> presenterProvider;

  private final Provider<AddCreditNewAdapter> adapterProvider;

  public AddCreditNewFragment_MembersInjector(
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<TermsURLUtil> termsURLUtilProvider, Provider<AddCreditNewPresenter> presenterProvider,
      Provider<AddCreditNewAdapter> adapterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.termsURLUtilProvider = termsURLUtilProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AddCreditNewFragment> create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<TermsURLUtil> termsURLUtilProvider, Provider<AddCreditNewPresenter> presenterProvider,
      Provider<AddCreditNewAdapter> adapterProvider) {
    return new AddCreditNewFragment_MembersInjector(paymentRepositoryProvider, termsURLUtilProvider, presenterProvider, adapterProvider);
  }

  /**
   * The order is fixed: payment repository, terms helper, presenter, adapter. If a provider
   * throws, the fields after it stay unset while the earlier ones keep their values.
   */
  @Override
  public void injectMembers(AddCreditNewFragment instance) {
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
    // Each get here may return a new or a shared presenter, depending on how its binding is
    // scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Each static setter writes one field directly, with no null check, and the annotation names
   * that field.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment.paymentRepository")
  public static void injectPaymentRepository(AddCreditNewFragment instance,
      PaymentRepositoryRefactored paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment.termsURLUtil")
  public static void injectTermsURLUtil(AddCreditNewFragment instance,
      TermsURLUtil termsURLUtil) {
    instance.termsURLUtil = termsURLUtil;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment.presenter")
  public static void injectPresenter(AddCreditNewFragment instance,
      AddCreditNewPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment.adapter")
  public static void injectAdapter(AddCreditNewFragment instance, AddCreditNewAdapter adapter) {
    instance.adapter = adapter;
  }
}

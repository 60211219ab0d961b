/*
 * Fills the injected fields of a CreditLedgerActivity from six providers that are held from
 * construction onward. injectMembers first sets the four fields that TNBaseActivity declares,
 * using that class's own injector helpers. It then sets the presenter and TermsURLUtil fields
 * through the static helpers here. Those helpers assign the fields directly, so the fields must be
 * visible from this package.
 */
package com.jalmevel.android.ui.account.credit_logs;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;
import com.jalmevel.android.utils.TermsURLUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditLedgerActivity_MembersInjector implements MembersInjector<CreditLedgerActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks every provider again.
   * Whether a provider hands back the same object each time depends on the scope of its binding,
   * not on this class.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<CreditLedgerPresenter> presenterProvider;

  private final Provider<TermsURLUtil> termsURLUtilProvider;

  public CreditLedgerActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<CreditLedgerPresenter> presenterProvider,
      Provider<TermsURLUtil> termsURLUtilProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.termsURLUtilProvider = termsURLUtilProvider;
  }

  /**
   * Static factory that only forwards the six providers, in the same order, to the constructor. No
   * provider is called until injectMembers runs.
   */
  public static MembersInjector<CreditLedgerActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<CreditLedgerPresenter> presenterProvider,
      Provider<TermsURLUtil> termsURLUtilProvider) {
    return new CreditLedgerActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider, termsURLUtilProvider);
  }

  @Override
  public void injectMembers(CreditLedgerActivity instance) {
    // The inherited fields are written through TNBaseActivity_MembersInjector because they belong
    // to TNBaseActivity. The get() calls run top to bottom, so if one throws, the fields after it
    // stay unset.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // The activity's own fields are set after the inherited ones, each from a fresh get() on its
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
  }

  /**
   * The annotation names the field this helper writes. The value is stored without any check, so a
   * null presenter ends up in the field as is.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity.presenter")
  public static void injectPresenter(CreditLedgerActivity instance, CreditLedgerPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This helper works like injectPresenter but writes the termsURLUtil field. Calling it again
   * replaces the earlier value.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity.termsURLUtil")
  public static void injectTermsURLUtil(CreditLedgerActivity instance, TermsURLUtil termsURLUtil) {
    instance.termsURLUtil = termsURLUtil;
  }
}

/*
 * Fills the injectable fields of a MemberTabFragment from three providers. injectMembers resolves
 * each provider once per call and passes the values to static setters. The ActivityStarterManager
 * goes through BaseFragment_MembersInjector's helper, while the payment repository and terms URL
 * utility are set by this class's own static methods. Each static setter can also be called alone
 * to set one field without touching the others.
 */
package com.jalmevel.android.ui.member_tab;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;
import com.jalmevel.android.utils.TermsURLUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MemberTabFragment_MembersInjector implements MembersInjector<MemberTabFragment> {
  /**
   * Providers are stored unresolved, so constructing or creating this injector builds none of the
   * dependencies.
   */
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  private final Provider<TermsURLUtil> termsURLUtilProvider;

  public MemberTabFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<TermsURLUtil> termsURLUtilProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.termsURLUtilProvider = termsURLUtilProvider;
  }

  public static MembersInjector<MemberTabFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<TermsURLUtil> termsURLUtilProvider) {
    return new MemberTabFragment_MembersInjector(activityStarterManagerProvider, paymentRepositoryProvider, termsURLUtilProvider);
  }

  @Override
  public void injectMembers(MemberTabFragment instance) {
    // The field handled by BaseFragment_MembersInjector is set first, then this fragment's own two
    // fields. Each get() runs once per injectMembers call, so a provider that returns fresh
    // objects yields one new instance per injection.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.member_tab.MemberTabFragment.paymentRepository")
  public static void injectPaymentRepository(MemberTabFragment instance,
      PaymentRepositoryRefactored paymentRepository) {
    // This is a plain assignment with no null check, so the field must be visible from this
    // package and a null argument is stored as given.
    instance.paymentRepository = paymentRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.member_tab.MemberTabFragment.termsURLUtil")
  public static void injectTermsURLUtil(MemberTabFragment instance, TermsURLUtil termsURLUtil) {
    instance.termsURLUtil = termsURLUtil;
  }
}

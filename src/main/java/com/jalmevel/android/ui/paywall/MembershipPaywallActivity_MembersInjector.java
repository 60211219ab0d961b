/*
 * Fills the injectable fields of a MembershipPaywallActivity from six providers. injectMembers
 * first sets four fields declared by the TNBaseActivity superclass through
 * TNBaseActivity_MembersInjector's static helpers. It then sets the activity's own presenter and
 * termsURLUtil fields through the two static helpers in this class. Each provider is asked for a
 * value once per injectMembers call, in a fixed order. A provider that builds new objects
 * therefore gives each activity its own instances.
 */
package com.jalmevel.android.ui.paywall;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipPaywallActivity_MembersInjector implements MembersInjector<MembershipPaywallActivity> {
  // Providers are kept instead of resolved values, so nothing is fetched until injectMembers runs,
  // and every run fetches again.
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<MembershipPaywallPresenter> presenterProvider;

  private final Provider<TermsURLUtil> termsURLUtilProvider;

  public MembershipPaywallActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<MembershipPaywallPresenter> presenterProvider,
      Provider<TermsURLUtil> termsURLUtilProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.termsURLUtilProvider = termsURLUtilProvider;
  }

  // Builds a new injector on each call, passing the providers to the constructor in the same
  // order.
  public static MembersInjector<MembershipPaywallActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<MembershipPaywallPresenter> presenterProvider,
      Provider<TermsURLUtil> termsURLUtilProvider) {
    return new MembershipPaywallActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider, termsURLUtilProvider);
  }

  @Override
  public void injectMembers(MembershipPaywallActivity instance) {
    // Superclass fields are filled before the subclass's own fields, matching Dagger's rule of
    // injecting supertype members first.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // presenter and termsURLUtil are declared on MembershipPaywallActivity itself, so they are
    // written by this class's helpers rather than the superclass injector's.
    injectPresenter(instance, presenterProvider.get());
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
  }

  // Assigns the field directly, so presenter has to stay non-private and visible from this
  // package; the annotation records the field's full name for Dagger.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.MembershipPaywallActivity.presenter")
  public static void injectPresenter(MembershipPaywallActivity instance,
      MembershipPaywallPresenter presenter) {
    instance.presenter = presenter;
  }

  // Same direct assignment as injectPresenter, so termsURLUtil carries the same visibility
  // requirement.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.MembershipPaywallActivity.termsURLUtil")
  public static void injectTermsURLUtil(MembershipPaywallActivity instance, TermsURLUtil termsURLUtil) {
    instance.termsURLUtil = termsURLUtil;
  }
}

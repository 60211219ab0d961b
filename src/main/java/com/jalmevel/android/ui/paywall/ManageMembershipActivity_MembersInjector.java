/*
 * Fills the injected fields of a ManageMembershipActivity from eight providers. injectMembers
 * first sets four inherited fields through TNBaseActivity_MembersInjector, then sets the
 * activity's own four fields through the static inject methods below. Each field is written by
 * direct assignment, so those fields must be visible from this package. The static helpers can
 * also be called one at a time with values already in hand.
 */
package com.jalmevel.android.ui.paywall;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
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

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageMembershipActivity_MembersInjector implements MembersInjector<ManageMembershipActivity> {
  // Providers for the inherited fields; injectMembers passes their values to
  // TNBaseActivity_MembersInjector rather than assigning them here.
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  // Providers for the four fields declared on ManageMembershipActivity, each written by its own
  // static inject method.
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<ManageMembershipPresenter> presenterProvider;

  private final Provider<ManageMembershipCoordinator> manageMembershipCoordinatorProvider;

  private final Provider<TermsURLUtil> termsURLUtilProvider;

  // Stores the providers without calling them; nothing is resolved until injectMembers runs.
  public ManageMembershipActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ManageMembershipPresenter> presenterProvider,
      Provider<ManageMembershipCoordinator> manageMembershipCoordinatorProvider,
      Provider<TermsURLUtil> termsURLUtilProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.presenterProvider = presenterProvider;
    this.manageMembershipCoordinatorProvider = manageMembershipCoordinatorProvider;
    this.termsURLUtilProvider = termsURLUtilProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on the interface. The
  // arguments must follow the same order as the constructor's parameters.
  public static MembersInjector<ManageMembershipActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ManageMembershipPresenter> presenterProvider,
      Provider<ManageMembershipCoordinator> manageMembershipCoordinatorProvider,
      Provider<TermsURLUtil> termsURLUtilProvider) {
    return new ManageMembershipActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, paymentRepositoryRefactoredProvider, presenterProvider, manageMembershipCoordinatorProvider, termsURLUtilProvider);
  }

  @Override
  public void injectMembers(ManageMembershipActivity instance) {
    // Superclass fields are set first, then the activity's own, so the base fields are already in
    // place when the presenter and coordinator are assigned. Each provider is queried once per
    // call, so injecting the same activity twice replaces every field with whatever the providers
    // return then.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPaymentRepositoryRefactored(instance, paymentRepositoryRefactoredProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectManageMembershipCoordinator(instance, manageMembershipCoordinatorProvider.get());
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The assignment has no
  // null check, so a null from the provider leaves the field null.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.ManageMembershipActivity.paymentRepositoryRefactored")
  public static void injectPaymentRepositoryRefactored(
      ManageMembershipActivity instance, PaymentRepositoryRefactored paymentRepositoryRefactored) {
    instance.paymentRepositoryRefactored = paymentRepositoryRefactored;
  }

  // Sets the presenter field to the exact instance passed in; the activity uses that same object.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.ManageMembershipActivity.presenter")
  public static void injectPresenter(ManageMembershipActivity instance,
      ManageMembershipPresenter presenter) {
    instance.presenter = presenter;
  }

  // Assigns the coordinator reference as given; calling this again later overwrites the previous
  // coordinator.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.ManageMembershipActivity.manageMembershipCoordinator")
  public static void injectManageMembershipCoordinator(ManageMembershipActivity instance,
      ManageMembershipCoordinator manageMembershipCoordinator) {
    instance.manageMembershipCoordinator = manageMembershipCoordinator;
  }

  // Last field set by injectMembers; like the others, a direct assignment into the activity.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.ManageMembershipActivity.termsURLUtil")
  public static void injectTermsURLUtil(ManageMembershipActivity instance, TermsURLUtil termsURLUtil) {
    instance.termsURLUtil = termsURLUtil;
  }
}

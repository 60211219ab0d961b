/*
 * Writes a TNBaseActivity's payment, subscription, activity-starter and experiments dependencies.
 * It keeps one provider for each, and injectMembers pulls a value from each provider in that fixed
 * order and assigns it through the matching static setter. The setters write the fields directly,
 * so those fields must stay non-final and reachable from this package. Until one of these methods
 * runs, the fields keep their default null.
 */
package com.jalmevel.android.ui.activities;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes the four injected fields of a TNBaseActivity; the injectors of its subclasses call the
 * static methods below for these fields.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TNBaseActivity_MembersInjector implements MembersInjector<TNBaseActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  // Only stores the providers; no dependency is fetched until injectMembers.
  public TNBaseActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  // Static factory taking the same arguments as the constructor, in the same order.
  public static MembersInjector<TNBaseActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new TNBaseActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider);
  }

  @Override
  public void injectMembers(TNBaseActivity instance) {
    // Each get() runs on every injection, so an activity recreated after rotation receives values
    // fetched again; whether they are new objects depends on each binding's scope.
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
  }

  // Names the field this setter writes; the four setters can be called one by one to fill only the
  // fields declared on TNBaseActivity.
  @InjectedFieldSignature("com.jalmevel.android.ui.activities.TNBaseActivity.paymentRepository")
  public static void injectPaymentRepository(TNBaseActivity instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.activities.TNBaseActivity.subscriptionRepository")
  public static void injectSubscriptionRepository(TNBaseActivity instance,
      SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.activities.TNBaseActivity.activityStarterManager")
  public static void injectActivityStarterManager(TNBaseActivity instance,
      ActivityStarterManager activityStarterManager) {
    // A separate field from BaseFragment.activityStarterManager, though both are filled from a
    // Provider of the same type.
    instance.activityStarterManager = activityStarterManager;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.activities.TNBaseActivity.experimentsRepository")
  public static void injectExperimentsRepository(TNBaseActivity instance,
      ExperimentsRepository experimentsRepository) {
    instance.experimentsRepository = experimentsRepository;
  }
}

package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects a SettingsActivityNew. Four fields belong to TNBaseActivity and only viewModelFactory is
 * declared on this activity. Unlike the fragment injectors here, there is no android injector
 * provider.
 */
@QualifierMetadata
@DaggerGenerated
public final class SettingsActivityNew_MembersInjector implements MembersInjector<SettingsActivityNew> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SettingsActivityNew_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The argument order must match the constructor's: payment, subscription, activity starter,
   * experiments, view model factory. Swapping two providers of different types will not compile,
   * but the order is still relied on.
   */
  public static MembersInjector<SettingsActivityNew> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SettingsActivityNew_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * The signature string must name SettingsActivityNew.viewModelFactory exactly, or it no longer
   * describes the field this method writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.account.settings.user.SettingsActivityNew.viewModelFactory")
  public static void injectViewModelFactory(SettingsActivityNew instance,
      ViewModelFactory viewModelFactory) {
    // The field must be reachable from this package for the direct assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(SettingsActivityNew instance) {
    // All four TNBaseActivity fields are set before the activity's own field, each from a fresh
    // provider call on every injectMembers invocation.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // This comes last, so every inherited field is already set by the time viewModelFactory is
    // assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

/*
 * Fills the injectable fields of an AddressBookFormActivity from five providers stored at
 * construction. injectMembers asks each provider for a value in turn. It passes the first four
 * values to TNBaseActivity_MembersInjector's static setters, which handle fields declared on the
 * base activity, and it sets viewModelFactory itself through injectViewModelFactory. Every
 * injectMembers call invokes get() on every provider again, so whether two activities share an
 * instance depends on how each provider behaves.
 */
package com.jalmevel.android.ui.address_book.address_book_form;

import androidx.lifecycle.ViewModelProvider;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressBookFormActivity_MembersInjector implements MembersInjector<AddressBookFormActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers. No dependency is requested until injectMembers runs, so building
   * the injector has no side effects on the repositories.
   */
  public AddressBookFormActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static wrapper around the constructor with the same parameter order. Callers passing providers
   * by position must keep the payment, subscription, starter, experiments, factory order.
   */
  public static MembersInjector<AddressBookFormActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressBookFormActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddressBookFormActivity instance) {
    // These four fields belong to the base activity, so they are written through the base
    // injector's static methods rather than assigned here. The subclass's own field is set last.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. Because the method is static and
   * takes a ready factory, it can assign viewModelFactory without going through any provider.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormActivity.viewModelFactory")
  public static void injectViewModelFactory(AddressBookFormActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

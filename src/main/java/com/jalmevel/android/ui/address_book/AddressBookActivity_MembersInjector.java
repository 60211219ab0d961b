/*
 * Fills the injectable fields of an AddressBookActivity from five Dagger providers. The four
 * fields declared on the shared activity base type are set through the static helpers of
 * TNBaseActivity_MembersInjector. The activity's own view-model factory is set last, through
 * injectViewModelFactory. The providers are captured once at construction, but each injectMembers
 * call asks every provider for a value again, so one injector can fill many activity instances.
 */
package com.jalmevel.android.ui.address_book;

import androidx.lifecycle.ViewModelProvider;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, and none is read until injectMembers runs, so building
 * the injector does not yet create any repository or factory.
 */
public final class AddressBookActivity_MembersInjector implements MembersInjector<AddressBookActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddressBookActivity_MembersInjector(Provider<PaymentRepository> paymentRepositoryProvider,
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
   * Static entry point that takes the providers in the same order as the constructor and simply
   * wraps them.
   */
  public static MembersInjector<AddressBookActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressBookActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddressBookActivity instance) {
    // Base-type fields are filled before the activity's own field, superclass first; whether get
    // returns a new or shared object depends on how each binding is scoped, not on this class.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so AddressBookActivity.viewModelFactory must be visible from this
   * package and cannot be private; the annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.AddressBookActivity.viewModelFactory")
  public static void injectViewModelFactory(AddressBookActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

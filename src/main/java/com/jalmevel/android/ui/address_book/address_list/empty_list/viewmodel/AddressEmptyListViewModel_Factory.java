/*
 * Builds AddressEmptyListViewModel instances for Dagger by holding one Provider per constructor
 * dependency. The constructor and create() only store the providers. On each get() call, a value
 * is pulled from every provider and passed to newInstance, which calls the view model constructor.
 * The argument order is fixed across the constructor, create, get and newInstance: analytics
 * interactor, analytics repository, account manager, subscription repository. That order must
 * match the view model constructor.
 */
package com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressEmptyListViewModel_Factory implements Factory<AddressEmptyListViewModel> {
  /**
   * Providers are stored rather than their values, so each get() asks them again; whether that
   * yields a shared or a new object depends on the binding scope behind the provider, not on this
   * factory.
   */
  private final Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public AddressEmptyListViewModel_Factory(
      Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public AddressEmptyListViewModel get() {
    // Providers are called left to right; if any of them throws, no view model is built.
    return newInstance(analyticsInteractorProvider.get(), analyticsRepositoryProvider.get(), accountManagerProvider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on every call rather than
   * caching one.
   */
  public static AddressEmptyListViewModel_Factory create(
      Provider<AddressBookAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new AddressEmptyListViewModel_Factory(analyticsInteractorProvider, analyticsRepositoryProvider, accountManagerProvider, subscriptionRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, skipping the
   * providers; it adds no null checks of its own.
   */
  public static AddressEmptyListViewModel newInstance(
      AddressBookAnalyticsInteractor analyticsInteractor, AnalyticsRepository analyticsRepository,
      TNAccountManager accountManager, SubscriptionRepositoryRefactored subscriptionRepository) {
    return new AddressEmptyListViewModel(analyticsInteractor, analyticsRepository, accountManager, subscriptionRepository);
  }
}

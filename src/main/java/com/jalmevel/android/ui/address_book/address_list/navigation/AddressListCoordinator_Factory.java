/*
 * Supplies AddressListCoordinator instances to Dagger. The factory keeps two providers and, on
 * each get(), asks them for an activity starter manager and an analytics repository, then passes
 * both to newInstance, which calls the coordinator's constructor. Every call builds a new
 * coordinator.
 */
package com.jalmevel.android.ui.address_book.address_list.navigation;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressListCoordinator_Factory implements Factory<AddressListCoordinator> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public AddressListCoordinator_Factory(
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AddressListCoordinator get() {
    // The providers are queried here, on each request, not when the factory is built, so
    // dependencies are obtained only when a coordinator is actually needed.
    return newInstance(activityStarterManagerProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AddressListCoordinator_Factory create(
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AddressListCoordinator_Factory(activityStarterManagerProvider, analyticsRepositoryProvider);
  }

  /**
   * Static so a caller that already holds both dependencies can build a coordinator without any
   * provider.
   */
  public static AddressListCoordinator newInstance(ActivityStarterManager activityStarterManager,
      AnalyticsRepository analyticsRepository) {
    return new AddressListCoordinator(activityStarterManager, analyticsRepository);
  }
}

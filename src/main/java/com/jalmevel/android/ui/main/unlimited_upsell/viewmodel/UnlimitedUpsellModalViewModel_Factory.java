/*
 * Builds UnlimitedUpsellModalViewModel instances for Dagger from two providers, a subscription
 * repository and an analytics interactor. get() resolves both and passes them to the static
 * newInstance, which code or tests that already hold the dependencies can also call.
 */
package com.jalmevel.android.ui.main.unlimited_upsell.viewmodel;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnlimitedUpsellModalViewModel_Factory implements Factory<UnlimitedUpsellModalViewModel> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<MainScreenAnalyticsInteractor> analyticsIteratorProvider;

  public UnlimitedUpsellModalViewModel_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsIteratorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsIteratorProvider = analyticsIteratorProvider;
  }

  @Override
  public UnlimitedUpsellModalViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get(), analyticsIteratorProvider.get());
  }

  public static UnlimitedUpsellModalViewModel_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsIteratorProvider) {
    return new UnlimitedUpsellModalViewModel_Factory(subscriptionRepositoryProvider, analyticsIteratorProvider);
  }

  // Skips the providers entirely; the arguments go to the constructor in the same order, with
  // nothing checked here.
  public static UnlimitedUpsellModalViewModel newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository,
      MainScreenAnalyticsInteractor analyticsIterator) {
    return new UnlimitedUpsellModalViewModel(subscriptionRepository, analyticsIterator);
  }
}

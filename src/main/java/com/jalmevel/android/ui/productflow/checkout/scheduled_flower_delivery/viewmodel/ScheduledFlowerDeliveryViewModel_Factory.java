/*
 * Builds ScheduledFlowerDeliveryViewModel instances for Dagger: get() asks the held provider for a
 * GiftRepository and passes it to the view model's constructor through newInstance(). The static
 * create() wraps a provider in a new factory. newInstance() lets a caller that already holds a
 * repository build the view model without a provider.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel;

import com.jalmevel.android.repositories.GiftRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduledFlowerDeliveryViewModel_Factory implements Factory<ScheduledFlowerDeliveryViewModel> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  public ScheduledFlowerDeliveryViewModel_Factory(
      Provider<GiftRepository> giftRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  @Override
  public ScheduledFlowerDeliveryViewModel get() {
    // Each call asks the provider again and returns a new view model, so whether view models share
    // one repository depends on the provider's scope.
    return newInstance(giftRepositoryProvider.get());
  }

  public static ScheduledFlowerDeliveryViewModel_Factory create(
      Provider<GiftRepository> giftRepositoryProvider) {
    return new ScheduledFlowerDeliveryViewModel_Factory(giftRepositoryProvider);
  }

  public static ScheduledFlowerDeliveryViewModel newInstance(GiftRepository giftRepository) {
    return new ScheduledFlowerDeliveryViewModel(giftRepository);
  }
}

/*
 * Builds AddMapLocationViewModel instances from six repository providers. The constructor, or the
 * static create, stores the providers. Each get() call resolves all six and passes them to
 * newInstance, which calls the view model constructor with them in a fixed order. Because
 * newInstance is static, code that already holds the repositories can build a view model without
 * any providers.
 */
package com.jalmevel.android.ui.postcard.location_screen_new;

import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.MapRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.SpecialPlacesRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class AddMapLocationViewModel_Factory implements Factory<AddMapLocationViewModel> {
  /**
   * Providers are held instead of resolved repositories, so each repository is fetched only when a
   * view model is requested, not when the factory is built.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  public AddMapLocationViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.specialPlacesRepositoryProvider = specialPlacesRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public AddMapLocationViewModel get() {
    // Every call resolves each provider afresh and constructs a new view model, passing arguments
    // in constructor order: subscription, postcard, special places, product, analytics, map.
    return newInstance(subscriptionRepositoryProvider.get(), postcardRepositoryProvider.get(), specialPlacesRepositoryProvider.get(), productRepositoryProvider.get(), analyticsRepositoryProvider.get(), mapRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that only forwards the six providers in the same order.
   */
  public static AddMapLocationViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    return new AddMapLocationViewModel_Factory(subscriptionRepositoryProvider, postcardRepositoryProvider, specialPlacesRepositoryProvider, productRepositoryProvider, analyticsRepositoryProvider, mapRepositoryProvider);
  }

  /**
   * All six parameter types differ, so a mismatch with AddMapLocationViewModel's constructor shows
   * up as a compile error here rather than as a wrong repository at run time.
   */
  public static AddMapLocationViewModel newInstance(SubscriptionRepository subscriptionRepository,
      PostcardRepository postcardRepository, SpecialPlacesRepository specialPlacesRepository,
      ProductRepository productRepository, AnalyticsRepository analyticsRepository,
      MapRepository mapRepository) {
    return new AddMapLocationViewModel(subscriptionRepository, postcardRepository, specialPlacesRepository, productRepository, analyticsRepository, mapRepository);
  }
}

/*
 * Builds GetUsedPremiumFeaturesUseCase from refactored order, subscription and product
 * repositories plus a GetPostcardDefaultStamp from the postcard product-flow use cases. Providers
 * are kept unresolved until get(). get() calls each one once, in declaration order, and feeds the
 * four results into newInstance. The static newInstance is the single place that calls the use
 * case constructor, so a change to that constructor's parameters has to be matched there and in
 * get().
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUsedPremiumFeaturesUseCase_Factory implements Factory<GetUsedPremiumFeaturesUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  /**
   * This is the only dependency here outside the repositories package; it is a use case object in
   * its own right.
   */
  private final Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider;

  public GetUsedPremiumFeaturesUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.getPostcardDefaultStampProvider = getPostcardDefaultStampProvider;
  }

  @Override
  public GetUsedPremiumFeaturesUseCase get() {
    // Four provider lookups happen per call, order repository first and default stamp last, and a
    // new use case is built every time.
    return newInstance(orderRepositoryProvider.get(), subscriptionRepositoryProvider.get(), productRepositoryProvider.get(), getPostcardDefaultStampProvider.get());
  }

  public static GetUsedPremiumFeaturesUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider) {
    return new GetUsedPremiumFeaturesUseCase_Factory(orderRepositoryProvider, subscriptionRepositoryProvider, productRepositoryProvider, getPostcardDefaultStampProvider);
  }

  /**
   * The parameters map one to one onto the constructor of GetUsedPremiumFeaturesUseCase, in the
   * same positions as the fields above.
   */
  public static GetUsedPremiumFeaturesUseCase newInstance(OrderRepositoryRefactored orderRepository,
      SubscriptionRepositoryRefactored subscriptionRepository,
      ProductRepositoryRefactored productRepository, GetPostcardDefaultStamp getPostcardDefaultStamp) {
    return new GetUsedPremiumFeaturesUseCase(orderRepository, subscriptionRepository, productRepository, getPostcardDefaultStamp);
  }
}

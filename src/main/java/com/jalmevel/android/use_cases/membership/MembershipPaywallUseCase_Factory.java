/*
 * Builds a MembershipPaywallUseCase from three refactored repositories (order, subscription and
 * product) and the GetPostcardDefaultStamp use case, each reached through its own provider. get()
 * resolves all four providers in parameter order and passes the results to newInstance(), which
 * calls the constructor. As a result every get() returns a fresh use case. create() builds the
 * factory itself and resolves nothing at that point, so a provider is not asked for its value
 * until get() runs.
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

/**
 * Empty scope and qualifier metadata mean no scope or qualifier is recorded for the paywall use
 * case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipPaywallUseCase_Factory implements Factory<MembershipPaywallUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  /**
   * Unlike the other three, this provider supplies a use case rather than a repository, and get()
   * resolves it last.
   */
  private final Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider;

  public MembershipPaywallUseCase_Factory(Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.getPostcardDefaultStampProvider = getPostcardDefaultStampProvider;
  }

  @Override
  public MembershipPaywallUseCase get() {
    // If any provider throws, the exception escapes get() and no paywall use case is created;
    // providers already called by then have still run.
    return newInstance(orderRepositoryProvider.get(), subscriptionRepositoryProvider.get(), productRepositoryProvider.get(), getPostcardDefaultStampProvider.get());
  }

  public static MembershipPaywallUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider) {
    return new MembershipPaywallUseCase_Factory(orderRepositoryProvider, subscriptionRepositoryProvider, productRepositoryProvider, getPostcardDefaultStampProvider);
  }

  public static MembershipPaywallUseCase newInstance(OrderRepositoryRefactored orderRepository,
      SubscriptionRepositoryRefactored subscriptionRepository,
      ProductRepositoryRefactored productRepository,
      GetPostcardDefaultStamp getPostcardDefaultStamp) {
    // newInstance() skips the providers, so callers holding the four objects get the same
    // construction that get() performs.
    return new MembershipPaywallUseCase(orderRepository, subscriptionRepository, productRepository, getPostcardDefaultStamp);
  }
}

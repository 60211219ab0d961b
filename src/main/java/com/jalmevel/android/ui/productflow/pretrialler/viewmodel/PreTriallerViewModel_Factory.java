/*
 * Produces PreTriallerViewModel instances from three providers: an analytics interactor, the
 * product repository and a membership formatter. get() resolves all three and forwards them to the
 * static newInstance, which calls the view model constructor, while create is a static alias for
 * the constructor.
 */
package com.jalmevel.android.ui.productflow.pretrialler.viewmodel;

import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class PreTriallerViewModel_Factory implements Factory<PreTriallerViewModel> {
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  public PreTriallerViewModel_Factory(
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MembershipFormatter> membershipFormatterProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
  }

  @Override
  public PreTriallerViewModel get() {
    // Resolution happens on every call, so each get() yields a new view model whose dependencies
    // are fetched at that time, in constructor order: analytics interactor, product repository,
    // membership formatter.
    return newInstance(analyticsInteractorProvider.get(), productRepositoryProvider.get(), membershipFormatterProvider.get());
  }

  public static PreTriallerViewModel_Factory create(
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MembershipFormatter> membershipFormatterProvider) {
    return new PreTriallerViewModel_Factory(analyticsInteractorProvider, productRepositoryProvider, membershipFormatterProvider);
  }

  /**
   * Callers that already hold the dependencies can call this directly; since the three parameter
   * types differ, any mismatch with the constructor's order is a compile error.
   */
  public static PreTriallerViewModel newInstance(
      ProductFlowAnalyticsInteractor analyticsInteractor, ProductRepository productRepository,
      MembershipFormatter membershipFormatter) {
    return new PreTriallerViewModel(analyticsInteractor, productRepository, membershipFormatter);
  }
}
